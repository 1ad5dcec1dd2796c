/*
 * Runs each small session task class once against freshly made session objects and checks, through
 * SessionCallLog, which owner and member every call reaches and in what order. The second test
 * covers the bundle creators, the tasks that move a PlayerWrapper, the handler-backed executor and
 * the controller-release runnable.
 */
package androidx.media3.session

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTasksTest {

    private val listener = object : Player.Listener {}
    private val info = PlayerInfo()
    private val controllerInfo = MediaSession.ControllerInfo()
    private val callback = object : MediaSession.ControllerCb {}

    @Before
    fun setUp() {
        // Both logs are cleared so each test sees only its own calls and arguments.
        SessionCallLog.names.clear()
        SessionCallLog.arguments.clear()
    }

    /** The calls recorded since the last look, as "Owner.member". */
    private fun calls(): List<String> = SessionCallLog.names.toList().also { SessionCallLog.names.clear() }

    @Test
    fun eachTaskShapeReachesItsSessionCall() {
        // Each line below adds one expected name in order: these three give the three
        // MediaControllerImplBase entries.
        PlayerInfoListener(info, 1).invoke(listener)
        ListenerIterationTask(MediaControllerImplBase()).invoke(listener, FlagSet())
        ControllerIndexTask(MediaControllerImplBase(), 3).run(object : IMediaSession {}, 7)
        PlayerListenerTask(true, 5).run(callback, 9)
        ResultCreatorTask(0).run(callback, 11)
        TimedSessionTask(MediaSessionLegacyStub(), 1500L).run(controllerInfo)
        MediaItemsSessionTask(com.google.common.collect.ImmutableList.of<MediaItem>(), 2, 300L).run(MediaSessionImpl(), controllerInfo, 4)
        ControllerCallbackAdapter(MediaSessionStub(), 6).run(PlayerWrapper(), controllerInfo)
        // MediaSessionStub has three entries in a row, one each from this line and the two before
        // it.
        k1_2(MediaSessionStub(), 1).run(PlayerWrapper(), controllerInfo, listOf(MediaItem()))
        PendingIntentCodeTask(2, null).run(MediaControllerImplBase())
        ControllerSessionReleaseRunnable(MediaSessionImpl(), 1).run()
        // LibraryResult.c runs while the argument is built, before apply. It therefore comes
        // before MediaLibraryServiceLegacyStub.d, and this is why twelve lines give thirteen
        // names.
        MultiTaskAdapter(MediaLibraryServiceLegacyStub(), 0).apply(LibraryResult.c(Bundle()))
        assertEquals(
            listOf(
                "MediaControllerImplBase.z", "MediaControllerImplBase.z0", "MediaControllerImplBase.a0",
                "MediaSessionImpl\$PlayerListener.q", "MediaSession\$ControllerCb.onRenderedFirstFrame",
                "MediaSessionLegacyStub.y", "MediaSessionStub.U", "MediaSessionStub.h0", "MediaSessionStub.B",
                "MediaControllerStub.m", "MediaSessionImpl.s", "LibraryResult.c", "MediaLibraryServiceLegacyStub.d"
            ),
            calls()
        )
        // The entry at index 3, fourth in call order, is expected from PlayerListenerTask(true,
        // 5).run(callback, 9): first the constructor values in reverse, 5 then true, then the run
        // arguments callback and 9.
        assertEquals(listOf(5, true, callback, 9), SessionCallLog.arguments[3].toList())
    }

    @Test
    fun creatorsAnswerToBothNamesAndPlayerTasksMoveThePlayer() {
        val bundle = Bundle()
        // The CommandButton must keep the given bundle itself, not a copy.
        assertSame(bundle, (CommandButtonCreatorTask().fromBundle(bundle) as CommandButton).bundle)
        // SeekOrCreatorTask acts as a creator with 2 and moves the player with 0, as further down.
        assertTrue(SeekOrCreatorTask(2).fromBundle(bundle) is LibraryResult)
        assertTrue(ResultCreatorTask(0).fromBundle(bundle) is SessionResult)
        assertEquals(listOf("CommandButton.a", "LibraryResult.a", "SessionResult.a"), calls())

        val player = PlayerWrapper()
        // Two items, starting at index 0 and position 500 ms.
        MediaItemsCreatorTask().run(player, MediaSession.MediaItemsWithStartPosition(listOf(MediaItem(), MediaItem()), 0, 500L))
        // Moves from the first item to the second, index 1.
        SeekOrCreatorTask(0).accept(player)
        assertEquals(1, player.currentMediaItemIndex)
        CommandButtonCreatorTask().accept(player)
        PlayerCommandTask(2).accept(player)
        // Between them, the two accepts above must bring the index back to 0 and prepare the
        // player.
        assertEquals(0, player.currentMediaItemIndex)
        assertTrue(player.prepared)

        val ran = mutableListOf<String>()
        // The command is expected to be posted to the handler, so the main looper is idled before
        // checking that it ran.
        ExecutorAdapter(Handler(Looper.getMainLooper()), 2).execute { ran.add("posted") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("posted"), ran)
        val controller = MediaController()
        // With 1, the runnable releases the controller it was given.
        SessionOrReleaseRunnable(controller, 1).run()
        assertTrue(controller.released)
    }
}
