/*
 * Checks VideoRecommendHolder's playback through VideoManager with Robolectric's media player. A
 * started video is unmuted once prepared. Starting another video ends the first and logs its play
 * event. Both URLs are registered with ShadowMediaPlayer so they can be prepared. The create
 * listener collects each player's shadow in creation order.
 */
package com.cb.chat.holder

import android.os.Looper.getMainLooper
import android.view.LayoutInflater
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import analytics.Analytics
import com.cb.chat.R
import com.net.httpworker.entity.BlurMsgVideoEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.VideoManager
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoRecommendHolderTest {

    private fun holder() = VideoRecommendHolder(
        LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_video_recommend, null)
    )

    @Test
    fun aPlayedVideoIsUnmutedWhenPreparedAndReportsItsDurationsWhenStopped() {
        val players = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        listOf("http://127.0.0.1/a.mp4", "http://127.0.0.1/b.mp4").forEach {
            // Each URL lasts 65,400 ms, which the event below reports as 65 whole seconds.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(65400, 0))
        }
        val first = holder().apply { onBind(0, BlurMsgVideoEntity(7, "2001", "http://127.0.0.1/a.mp4")) }
        val second = holder().apply { onBind(1, BlurMsgVideoEntity(8, "2002", "http://127.0.0.1/b.mp4")) }
        // Mute is set on the shared VideoManager first, so a volume of 1 after preparing shows
        // that the holder unmuted it.
        VideoManager.getInstance().setMute(true)

        first.player.startPlayLogic()
        shadowOf(getMainLooper()).idle()
        assertEquals(1f, players[0].leftVolume, 0f)
        // Twelve seconds of looper time become the play_duration reported below.
        shadowOf(getMainLooper()).idleFor(12, TimeUnit.SECONDS)

        // Starting the second holder ends the first. The last event logged must be video_play_end,
        // carrying the first holder's anchor and video ids.
        second.player.startPlayLogic()
        val events = (Analytics.thinkingAnalytics as ThinkingAnalyticsSDK).events
        val (name, params) = events.last()
        assertEquals("video_play_end", name)
        assertEquals("2001", params!!.getString("anchor_id"))
        assertEquals("7", params.getString("video_id"))
        assertEquals(65L, params.getLong("video_duration"))
        assertEquals(12L, params.getLong("play_duration"))
    }
}
