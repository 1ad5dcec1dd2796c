package androidx.navigation

import android.view.View
import app.ad.AdManager
import app.ui.AdCloseDialog

/**
 * The close button of AdManager's reward overlay (kind 2, its only kind): asks with the ad close
 * prompt over the ad activity.
 */
class b_2(@JvmField val manager: AdManager, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        AdCloseDialog(view.context).show()
    }
}
