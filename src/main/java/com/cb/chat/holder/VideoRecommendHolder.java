/*
 * Binds a video entity to a list row's video player and sends an analytics event when playback
 * completes. The constructor finds the player view. onBind reconfigures a single reused option
 * builder with the entity's URL and row position, applies it to the player, then hides the title,
 * back and fullscreen controls. The playback callback unmutes on prepare and on entering or
 * leaving fullscreen. On completion, trackEvent sends the anchor and video IDs with both durations
 * in seconds.
 */
package com.cb.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cb.base.adapter.SuperViewHolder;
import com.cb.chat.R;
import com.net.httpworker.entity.BlurMsgVideoEntity;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.ui.view.video.SampleCoverVideo;

import player.VideoManager;

import builder.VideoOptionBuilder;

import listener.VideoCallback;

import analytics.Analytics;

import java.util.HashMap;

public class VideoRecommendHolder extends SuperViewHolder {

    public static final String TAG = "DiscoverHolder";

    private SampleCoverVideo gsyVideoPlayer;
    private TextView tvShare;
    private TextView tvComment;
    private TextView tvLike;
    private TextView tvPlayNum;

    private ImageView ivLike;

    /**
     * There is one builder per holder, reused across binds; each onBind sets these options again
     * before build applies them to the player.
     */
    private final VideoOptionBuilder gsyVideoOptionBuilder = new VideoOptionBuilder();

    public VideoRecommendHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        gsyVideoPlayer = getView(R.id.video_player);
    }

    public SampleCoverVideo getPlayer() {
    return gsyVideoPlayer;
  }
    
    public void onBind(int position, BlurMsgVideoEntity entity) {
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(entity.getUrl())
                .setStartAfterPrepared(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new VideoCallback(){
        @Override public void onPrepared(String url, Object... objects) {
          VideoManager.getInstance().setMute(false);
        }
        @Override public void onClickResume(String url, Object... objects) {}
        @Override public void onAutoComplete(String url, Object... objects) {}
        @Override public void onComplete(String url, Object... objects) {
          // Only onComplete reports an event; onAutoComplete and onClickResume do nothing.
          trackEvent(entity, objects);
        }
        @Override
        public void onEnterFullscreen(String url, Object... objects) {
          VideoManager.getInstance().setMute(false);
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
          VideoManager.getInstance().setMute(false);
        }
                })
                .build(gsyVideoPlayer);
        // These controls are hidden after build, on every bind of the row.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
    }
    
  
    private void trackEvent(BlurMsgVideoEntity entity, Object... objects) {
      // The second callback argument is cast to the player. Both its duration and the manager's
      // current position are divided by 1000L with integer division, so 65432 becomes 65.
      GSYVideoView gsyVideoPlayer1 = (SampleCoverVideo) objects[1];
      HashMap<String, Object> params = new HashMap<>();
      params.put("anchor_id", entity.getAnchorId());
      // The video ID is sent as a string, while the two durations stay numeric.
      params.put("video_id", String.valueOf(entity.getId()));
      params.put("video_duration", gsyVideoPlayer1.getDuration() / 1000L);
      params.put("play_duration", VideoManager.getInstance().getCurrentPosition() / 1000L);
      Analytics.trackEvent("video_play_end", params);
    }
    
  
}
