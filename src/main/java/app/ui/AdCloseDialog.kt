/*
 * Shows a full-width dialog with a transparent window and three clickable areas, each wired to a
 * separate click-listener object. The close button goes through ChatClickRouter with CLOSE_ACTION,
 * which finishes the host activity.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.cb.basics.R
import com.cb.basics.databinding.DialogAdCloseBinding

class AdCloseDialog(mContext: Context) : Dialog(mContext) {
    /**
     * Exposed so ChatClickRouter can reach the host and finish it when that host is an Activity.
     */
    @JvmField
    val dialogContext: Context = mContext
    /**
     * Reading this before onCreate throws, because it is only assigned there.
     */
    lateinit var dialogBinding: DialogAdCloseBinding

    companion object {
        const val CLOSE_ACTION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_ad_close)

        // The layout must contain a view with id root_view, or the non-null assertion throws.
        dialogBinding = DialogAdCloseBinding.bind(findViewById<View>(R.id.root_view)!!)

        dialogBinding.closeBtn.setOnClickListener(ChatClickRouter(this, CLOSE_ACTION))

        dialogBinding.confirmBtn.setOnClickListener(
            com.applovin.impl.a.a.b.a.SharedClickListener(
                this,
                1
            )
        )
        dialogBinding.llRemoveAds.setOnClickListener(RemoveAdsClickListener(0))
    }

    /**
     * Set on each start so the window spans the screen width and its height fits the content.
     */
    override fun onStart() {
        super.onStart()
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
