package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.applovin.impl.a.a.b.a.d_2
import com.cb.storeui.R

/**
 * A message dialog with a close button that dismisses it and, in subclasses, an action button. A
 * plain CloseableDialog is the dialog of any code that has no class of its own.
 */
open class CloseableDialog(
    context: Context,
    private val message: CharSequence?,
    private val actionText: CharSequence? = null
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_closeable)
        findViewById<TextView>(R.id.tv_dialog_message)!!.text = message
        val action = findViewById<TextView>(R.id.btn_dialog_action)!!
        if (actionText == null) {
            action.visibility = View.GONE
        } else {
            action.text = actionText
            action.setOnClickListener(actionListener())
        }
        findViewById<View>(R.id.btn_dialog_close)!!.setOnClickListener(d_2(this, 10))
    }

    /** The handler of the action button, which shows only when the dialog has an action text. */
    protected open fun actionListener(): View.OnClickListener? = null
}
