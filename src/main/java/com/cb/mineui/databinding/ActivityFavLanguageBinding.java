package com.cb.mineui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.mineui.R;

/**
 * Binding for R.layout.activity_fav_language.
 */
public final class ActivityFavLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView btnSave;
  @NonNull
  public final TextView backBtn;
  @NonNull
  public final View titleView;

  private ActivityFavLanguageBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.recyclerView = (RecyclerView) views[0];
    this.btnSave = (TextView) views[1];
    this.backBtn = (TextView) views[2];
    this.titleView = (View) views[3];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavLanguageBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.recycler_view, R.id.btn_save, R.id.back_btn, R.id.title_view};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new ActivityFavLanguageBinding((LinearLayout) rootView, views);
  }
}
