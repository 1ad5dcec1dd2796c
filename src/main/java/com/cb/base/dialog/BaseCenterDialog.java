/*
 * A base dialog fragment that builds its content in a fixed order: parseBundle with the arguments,
 * then getRootView, initView and initData. On start it makes the window background transparent and
 * sizes the window through placeWindow, which subclasses in this package can override. showDialog
 * sets the arguments and shows the dialog, using the class's simple name as the tag.
 */
package com.cb.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/** Dialog centred on the screen at setDialogWidthRate() of its width. */
public abstract class BaseCenterDialog extends DialogFragment {

    public abstract void parseBundle(@Nullable Bundle bundle);

    public abstract void initData();

    @NonNull
    public abstract View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initView(@NonNull View rootView);

    public float setDialogWidthRate() {
        return 0.8f;
    }

    /** Shows this dialog with bundle as its arguments over context, which must be a FragmentActivity. */
    public void showDialog(Context context, Bundle bundle) {
        // Any other context returns quietly, with no arguments set and nothing shown.
        if (!(context instanceof FragmentActivity)) return;
        setArguments(bundle);
        show(((FragmentActivity) context).getSupportFragmentManager(), getClass().getSimpleName());
    }

    public void dismissDialog() {
        // Allows state loss, so dismissing after onSaveInstanceState does not throw.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, so a recreated dialog reads its arguments again.
        parseBundle(getArguments());
        View rootView = getRootView(inflater, container);
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        placeWindow(window);
    }

    void placeWindow(Window window) {
        // For example, a 1080-pixel-wide screen at the default 0.8 gives a width of 864 pixels.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * setDialogWidthRate());
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
