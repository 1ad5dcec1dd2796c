/*
 * A fluent builder whose setters store a value and return this, so calls can be chained. build
 * copies the stored url, cache flag, start flag, play position and callback onto a GSYVideoView.
 * Values that are never set keep their defaults: no cache, start after prepare, position -1 and a
 * null callback.
 */
package builder;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import listener.VideoCallback;

/**
 * Collects a video's options and sets them up on a player with {@link #build}. The player here
 * has no touch, rotation or fullscreen handling, so those options change nothing.
 */
public class VideoOptionBuilder {
    private String url;
    private boolean cacheWithPlay;
    private boolean startAfterPrepared = true;
    /**
     * -1 is the value build passes when no position was set.
     */
    private int playPosition = -1;
    private VideoCallback videoAllCallBack;

    public VideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public VideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public VideoOptionBuilder setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
        return this;
    }

    public VideoOptionBuilder setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public VideoOptionBuilder setVideoAllCallBack(VideoCallback videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    public VideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        return this;
    }

    public VideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        return this;
    }

    public VideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    public VideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        return this;
    }

    public VideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        return this;
    }

    /**
     * The builder is not reset here, so calling build on several players gives each player the
     * same settings.
     */
    public void build(GSYVideoView player) {
        // setUp runs before the other settings, and its third argument is always null.
        player.setUp(url, cacheWithPlay, null);
        player.setStartAfterPrepared(startAfterPrepared);
        player.setPlayPosition(playPosition);
        player.setVideoAllCallBack(videoAllCallBack);
    }
}
