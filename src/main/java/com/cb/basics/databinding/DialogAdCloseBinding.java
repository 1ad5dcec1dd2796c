/*
 * Wraps the ad-close dialog's LinearLayout root together with its close button, confirm button and
 * remove-ads row. bind casts the given view to LinearLayout, so a root of any other type throws
 * ClassCastException.
 */
package com.cb.basics.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cb.basics.R;

/** Binding for R.layout.dialog_ad_close. */
public final class DialogAdCloseBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView closeBtn;
  @NonNull public final TextView confirmBtn;
  @NonNull public final LinearLayout llRemoveAds;

  /**
   * Each child is looked up once, at construction, with findViewById, which searches the root and
   * all of its descendants.
   */
  private DialogAdCloseBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.closeBtn = rootView.findViewById(R.id.close_btn);
    this.confirmBtn = rootView.findViewById(R.id.confirm_btn);
    this.llRemoveAds = rootView.findViewById(R.id.ll_remove_ads);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdCloseBinding bind(@NonNull View rootView) {
    return new DialogAdCloseBinding((LinearLayout) rootView);
  }
}
