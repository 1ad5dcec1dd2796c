package com.cb.discover.dialog

import android.view.View
import com.cb.basics.AppAlertDialog

/** Picks whom the match looks for: the tapped option's tag is kept in [selectedGender]. */
class GenderSelectionDialog : AppAlertDialog() {
    companion object {
        @JvmStatic
        var selectedGender: Any? = null

        @JvmStatic
        fun onGenderClick(dialog: GenderSelectionDialog, view: View) {
            selectedGender = view.tag
            dialog.dismissDialog()
        }
    }
}
