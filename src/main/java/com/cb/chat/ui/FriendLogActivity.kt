package com.cb.chat.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** The log of the user's friends' visits. */
class FriendLogActivity : AppCompatActivity() {
    companion object {
        /** The back button: leaves the screen. */
        @JvmStatic
        fun onFriendLogClick(activity: FriendLogActivity, view: View) = activity.finish()
    }
}
