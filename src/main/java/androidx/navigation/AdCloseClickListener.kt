package androidx.navigation

import android.view.View
import app.ad.AdManager
import app.ui.AdCloseDialog

/** The close button of AdManager's overlay (kind 2): shows the ad close prompt. */
class AdCloseClickListener(@JvmField val manager: AdManager, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        AdCloseDialog(view.context).show()
    }
}
