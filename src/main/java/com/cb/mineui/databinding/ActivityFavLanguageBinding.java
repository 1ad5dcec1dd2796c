/*
 * Holds typed references to the views of activity_fav_language: a list, a save button, a back
 * button and a title view. bind finds each required id under the root, and fails before
 * construction if any is absent.
 */
package com.cb.mineui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cb.mineui.R;

/** Binding for R.layout.activity_fav_language. */
public final class ActivityFavLanguageBinding implements ViewBinding {
  private final View rootView;
  public final RecyclerView recyclerView;
  public final TextView btnSave;
  public final TextView backBtn;
  public final View titleView;

  /**
   * views follows the order of ids in bind: recycler_view, btn_save, back_btn, then title_view.
   * title_view is kept as a plain View, so it needs no cast.
   */
  private ActivityFavLanguageBinding(View rootView, View[] views) {
    this.rootView = rootView;
    this.recyclerView = (RecyclerView) views[0];
    this.btnSave = (TextView) views[1];
    this.backBtn = (TextView) views[2];
    this.titleView = views[3];
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityFavLanguageBinding bind(View rootView) {
    int[] ids = {R.id.recycler_view, R.id.btn_save, R.id.back_btn, R.id.title_view};
    View[] views = new View[ids.length];
    // The first missing id throws a NullPointerException naming that resource; the constructor
    // runs only when all four views were found.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new ActivityFavLanguageBinding(rootView, views);
  }
}
