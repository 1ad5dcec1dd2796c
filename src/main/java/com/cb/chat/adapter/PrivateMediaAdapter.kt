package com.cb.chat.adapter

import android.view.View
import android.widget.ImageView
import com.ui.view.video.EmptyControlVideo

/** An anchor's private videos, each under its cover until tapped. */
class PrivateMediaAdapter {
    companion object {
        /** Takes the cover away and plays the video. */
        @JvmStatic
        fun onMediaClick(video: EmptyControlVideo, cover: ImageView, view: View) {
            cover.visibility = View.GONE
            video.startPlayLogic()
        }
    }
}
