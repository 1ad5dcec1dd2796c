package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.applovin.impl.a.a.b.a.SharedClickListener
import com.cb.storeui.R

/** A message dialog with a close button; also the plain dialog of a code without a class. */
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
        findViewById<View>(R.id.btn_dialog_close)!!.setOnClickListener(SharedClickListener(this, 10))
    }

    /** The action button shows only with an action text. */
    protected open fun actionListener(): View.OnClickListener? = null
}
