/*
 * Builds a bottom sheet with one tappable text row for each string in the arguments bundle,
 * followed by a cancel row. parseBundle reads the "options" array, and initView then fills the
 * layout's linear container with a row, a separator after each row, and a final cancel row.
 * addView reads that array, so it must be parsed before initView runs. Taps on option rows go to
 * the listener set through setClick, which receives the row index. Rows and separators take the
 * display width, which is read once and cached.
 */
package com.cb.base.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cb.base.R;

public class BottomOptionDialog extends BaseBottomDialog {

    private String[] options;

    /**
     * Optional; while null, tapping an option row does nothing.
     */
    private OptionClickListener click;

    /**
     * Cached display width in pixels; 0 means it has not been read yet.
     */
    private int width = 0;

    public void setClick(OptionClickListener click) {
        this.click = click;
    }

    @Override
    public void parseBundle(@Nullable Bundle bundle) {
        options = bundle.getStringArray("options");
    }

    @Override
    public void initData() {

    }

    @Override
    @NonNull
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_bottom_options, container, false);
    }

    @Override
    public void initView(@NonNull View rootView) {
        LinearLayout layout = rootView.findViewById(R.id.linear_layout);
        addView(layout);
    }

    private void addView(ViewGroup viewGroup) {
        // For three options the container gets row 0, thin line, row 1, thin line, row 2, thick
        // line, then cancel, because only the last index gets the 6 height instead of 0.5.
        for (int i = 0; i < options.length; i++) {
            viewGroup.addView(generateTextView(i, options[i]));
            viewGroup.addView(i == options.length - 1 ? generateLine(6) : generateLine(0.5f));
        }
        viewGroup.addView(generateCancelTextView());
    }

    private TextView generateTextView(int index, String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setWidth(getWidth());
        textView.setHeight(dip2px(getContext(), 60));
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(text);
        // The listener gets the row's index in the options array. This row does not dismiss the
        // dialog.
        textView.setOnClickListener(v -> {
            if (click != null) click.onClick(index);
        });
        return textView;
    }

    private View generateLine(float height) {
        // The height is passed through dip2px, the same conversion the rows use for their height
        // of 60.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getWidth(), dip2px(getContext(), height));
        View view = new View(getContext());
        view.setLayoutParams(lp);
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        return view;
    }

    private TextView generateCancelTextView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setWidth(getWidth());
        textView.setHeight(dip2px(getContext(), 60));
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(R.string.cancel);
        // Unlike the option rows, the cancel row closes the dialog and never calls the listener.
        textView.setOnClickListener(v -> dismissDialog());
        return textView;
    }

    private int getWidth() {
        // The first call asks the dialog's window for the default display, so the dialog must
        // already exist when the first row is built; later calls reuse the stored value.
        if (width == 0) {
            width = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        }
        return width;
    }

    public interface OptionClickListener {
        void onClick(int index);
    }
}
