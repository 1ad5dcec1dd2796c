/*
 * A purchase dialog titled with the first-charge product's label, or a generic package string when
 * there is none. A lazily built ValueAnimator scales the action button while the dialog is
 * started; onStop and a click cancel it. onPackageClick pays for the first-charge product with
 * source "20301" and closes the dialog.
 */
package com.cb.storeui.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import callbacks.DualClickListener
import com.cb.pay.PayClient
import com.cb.router.provider.StoreServiceProvider
import com.cb.storeui.R
import com.cb.storeui.label
import dialog.CloseableDialog

/** The gift package (code 20301): the first-charge product, with a pulsing buy button. */
class Package20301Dialog(context: Context) : CloseableDialog(
    context,
    StoreServiceProvider.getFirstChargeProduct()?.label() ?: context.getString(R.string.store_package),
    context.getString(R.string.store_buy)
) {
    /**
     * With INFINITE repeat and REVERSE mode, a cycle runs 1 → 1.08 → 1 with no end of its own, so
     * the animator runs until it is cancelled. The button is looked up again on every frame.
     */
    private val pulse: ValueAnimator by lazy {
        ValueAnimator.ofFloat(1f, 1.08f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                val button = findViewById<View>(R.id.btn_dialog_action)!!
                button.scaleX = it.animatedValue as Float
                button.scaleY = it.animatedValue as Float
            }
        }
    }

    override fun actionListener(): View.OnClickListener = DualClickListener(1, pulse, this)

    override fun onStart() {
        super.onStart()
        pulse.start()
    }

    override fun onStop() {
        // Stops the endless pulse when the dialog stops; the next onStart starts it again.
        pulse.cancel()
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun onPackageClick(animator: ValueAnimator, dialog: Package20301Dialog, view: View) {
            // The given animator is cancelled before the payment starts and the dialog closes.
            animator.cancel()
            StoreServiceProvider.getFirstChargeProduct()?.let { PayClient.instance.pay(view.context, it, "20301") }
            dialog.dismiss()
        }
    }
}
