/*
 * Turns a click into one of two calls, chosen by mode, and passes the stored position along.
 */
package app.click

import android.view.View
import com.cb.chat.quickreply.QuickReplyDialog
import com.cb.homeui.adapter.AnchorProfileAlbumAdapter

class TabClickListener(private val target: Any, private val position: Int, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Mode 0 expects a QuickReplyDialog and any other value expects an
        // AnchorProfileAlbumAdapter; a target of the other type throws ClassCastException on
        // click.
        when (mode) {
            0 -> (target as QuickReplyDialog).changeTab(position)
            else -> AnchorProfileAlbumAdapter.onAlbumItemClick(target as AnchorProfileAlbumAdapter, position, v)
        }
    }
}
