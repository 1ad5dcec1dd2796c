/*
 * Inflates the translate dialog's layout without a parent and holds its source text, result text
 * and translate button. The layout's root must be a LinearLayout, or the cast in inflate throws.
 * Each child is looked up once by id and handed to the private constructor, which only inflate
 * calls.
 */
package com.cb.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cb.chat.R;

/**
 * View binding for dialog_translate.
 */
public final class DialogTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTranslateSource;

  @NonNull
  public final TextView tvTranslateResult;

  @NonNull
  public final Button btnTranslate;

  private DialogTranslateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTranslateSource,
      @NonNull TextView tvTranslateResult, @NonNull Button btnTranslate) {
    this.rootView = rootView;
    this.tvTranslateSource = tvTranslateSource;
    this.tvTranslateResult = tvTranslateResult;
    this.btnTranslate = btnTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are not applied to the inflated
    // view.
    View root = inflater.inflate(R.layout.dialog_translate, null, false);
    return new DialogTranslateBinding((LinearLayout) root,
        root.findViewById(R.id.tv_translate_source), root.findViewById(R.id.tv_translate_result),
        root.findViewById(R.id.btn_translate));
  }
}
