package com.cb.chat.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** The users who like the current user. */
class WhoLikeMeActivity : AppCompatActivity() {
    companion object {
        /** The back button: leaves the screen. */
        @JvmStatic
        fun onWhoLikeMeClick(activity: WhoLikeMeActivity, view: View) = activity.finish()
    }
}
