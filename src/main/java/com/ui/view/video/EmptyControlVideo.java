/*
 * A GSYVideoView that adds nothing: both constructors only pass through to the base class, so all
 * it shows and does comes from the base.
 */
package com.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * A video player without controls: it only plays.
 */
public class EmptyControlVideo extends GSYVideoView {
    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
