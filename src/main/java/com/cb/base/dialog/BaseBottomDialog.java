/*
 * Uses the centre dialog's setup but places the window at the bottom, full width and content
 * height, so setDialogWidthRate has no effect here.
 */
package com.cb.base.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import app.display.DisplayUtils;

/** Dialog at the bottom of the screen, across its full width. */
public abstract class BaseBottomDialog extends BaseCenterDialog {

    public int dip2px(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    @Override
    void placeWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
