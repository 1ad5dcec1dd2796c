/*
 * Dialog that offers to unlock a program for a coin count shown in its text. Its action listener
 * is IndexedClickListener index 12. onUnlockClick reports the unlock with the program id, anchor
 * id and coin count, then closes the dialog.
 */
package com.cb.programkit

import a3.BaseObserver
import android.content.Context
import android.view.View
import callbacks.IndexedClickListener
import com.cb.http.repository.ProgramRepo
import dialog.CloseableDialog

/** Unlocks an anchor's program for [diamonds] coins. */
class UnlockProDialog(
    context: Context,
    @JvmField val programId: Int,
    @JvmField val anchorId: Int,
    @JvmField val diamonds: Int
) : CloseableDialog(
    context, context.getString(R.string.program_unlock, diamonds), context.getString(R.string.store_unlock)
) {
    override fun actionListener(): View.OnClickListener = IndexedClickListener(this, 12)

    companion object {
        @JvmStatic
        fun onUnlockClick(dialog: UnlockProDialog, view: View) {
            // A bare BaseObserver is passed, so the dialog neither waits for nor reacts to the
            // server's answer.
            ProgramRepo.reportProgramPoints(
                dialog.programId, dialog.anchorId, dialog.diamonds, "unlock", "program", BaseObserver<Any>()
            )
            // Closed at once, before the report returns.
            dialog.dismiss()
        }
    }
}
