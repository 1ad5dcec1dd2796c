/*
 * Shows a centered cancel/confirm alert whose message and button labels can be replaced through
 * the arguments bundle. parseBundle fills the three strings. initView wires both buttons and sets
 * text only where a string is non-empty, so otherwise the layout's own text stays. The listener
 * from setOnButtonClickListener runs before the dialog dismisses.
 */
package com.cb.basics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cb.base.dialog.BaseCenterDialog;

public class AppAlertDialog extends BaseCenterDialog {

    private String message = "";
    private String cancelText = "";
    private String confirmText = "";
    private ConfirmListener listener;

    @Override
    public void parseBundle(@Nullable Bundle bundle) {
        // With no bundle the fields keep their empty defaults. A missing key gives null, which
        // TextUtils.isEmpty also treats as empty.
        if (bundle != null) {
            message = bundle.getString("message");
            cancelText = bundle.getString("cancelText");
            confirmText = bundle.getString("confirmText");
        }
    }

    @Override
    public void initData() {

    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_app_alert, container, false);
    }

    @Override
    public void initView(@NonNull View rootView) {
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
        // The listener runs before dismissDialog. With no listener set, confirm only closes the
        // dialog, the same as cancel.
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
            dismissDialog();
        });
        if (!TextUtils.isEmpty(message)) {
            ((TextView) rootView.findViewById(R.id.tv_message)).setText(message);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            ((TextView) rootView.findViewById(R.id.tv_cancel)).setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            ((TextView) rootView.findViewById(R.id.tv_confirm)).setText(confirmText);
        }
    }

    @Override
    public float setDialogWidthRate() {
        return 0.9f;
    }

    public void setOnButtonClickListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
