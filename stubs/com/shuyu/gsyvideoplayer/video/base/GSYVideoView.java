// Stand-in for GSYVideoPlayer's GSYVideoView: a plain view that plays through player.VideoManager and renders nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import listener.VideoCallback;
import player.VideoManager;

public abstract class GSYVideoView extends FrameLayout {
    protected String mUrl;
    protected String mTitle;
    protected int mPlayPosition = -1;
    protected boolean mStartAfterPrepared = true;
    protected VideoCallback mVideoAllCallBack;

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        return true;
    }

    public void setVideoAllCallBack(VideoCallback callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    /** Plays this view's url on the shared player, stopping the view that played before. */
    public void startPlayLogic() {
        VideoManager.getInstance().prepare(mUrl, this);
    }

    public void onPrepared() {
        if (mStartAfterPrepared) {
            VideoManager.getInstance().start();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    /** The video played to its end. */
    public void onAutoCompletion() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    /** The video was stopped before its end. */
    public void onCompletion() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onComplete(mUrl, mTitle, this);
        }
    }

    public int getDuration() {
        return VideoManager.getInstance().getDuration();
    }
}
