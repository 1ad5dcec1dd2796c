/*
 * Shows a text and translates it on request: the button's listener leads to onTranslateClick,
 * which runs a TranslateTask on the thread pool and reports through one callback. That callback
 * writes the translation or a failure text into the result view on the UI thread, and passes the
 * translation or null on to the dialog's onResult.
 */
package com.cb.chat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import callbacks.DialogClickListener
import com.cb.chat.R
import com.cb.chat.databinding.DialogTranslateBinding
import com.library.common.handler.ThreadPool
import translate.client.TranslateCallback
import translate.client.TranslateClient
import translate.client.TranslateTask

/**
 * Shows a text and, on its button, the text translated into the app's language; [onResult] gets
 * the translation, or null when it failed.
 */
class TranslateDialog(context: Context, private val text: String?, private val onResult: ((String?) -> Unit)? = null) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogTranslateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTranslateSource.text = text
        // The listener is given the binding, so onTranslateClick can reach the result view without
        // a field on the dialog.
        binding.btnTranslate.setOnClickListener(DialogClickListener(1, this, binding))
    }

    companion object {
        /** Translates the shown text off the main thread and shows the result or the failure. */
        @JvmStatic
        fun onTranslateClick(binding: DialogTranslateBinding, dialog: TranslateDialog, view: View) {
            // onFailure can run on a pool thread (see the catch below), so each write to the view
            // is posted to the UI thread.
            val show = { result: String -> ThreadPool.runOnUiThread { binding.tvTranslateResult.text = result } }
            val failed = dialog.context.getString(R.string.chat_translate_failed)
            val callback = object : TranslateCallback {
                override fun onSuccess(text: String) {
                    show(text)
                    dialog.onResult?.invoke(text)
                }

                override fun onFailure() {
                    show(failed)
                    dialog.onResult?.invoke(null)
                }
            }
            ThreadPool.execute {
                try {
                    TranslateTask(TranslateClient.getInstance(), dialog.context, dialog.text, callback).run()
                } catch (e: Exception) {
                    // An exception thrown by the task itself is reported like a failed
                    // translation: the failure text is shown and onResult gets null.
                    callback.onFailure()
                }
            }
        }
    }
}
