/*
 * Holds typed references to the views of activity_exchange. bind looks up each required id under
 * the given root, and builds the binding only once every view is found.
 */
package com.cb.mineui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cb.mineui.R;

/** Binding for R.layout.activity_exchange. */
public final class ActivityExchangeBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvMyPoints;
  public final RecyclerView rvExchange;

  /**
   * views must follow the order of ids in bind: index 0 is tv_my_points and 1 is rv_exchange. A
   * different order makes these casts throw ClassCastException.
   */
  private ActivityExchangeBinding(View rootView, View[] views) {
    this.rootView = rootView;
    this.tvMyPoints = (TextView) views[0];
    this.rvExchange = (RecyclerView) views[1];
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityExchangeBinding bind(View rootView) {
    int[] ids = {R.id.tv_my_points, R.id.rv_exchange};
    View[] views = new View[ids.length];
    // The first id not found under the root stops the loop with a NullPointerException naming that
    // resource, so no half-bound object is ever made.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new ActivityExchangeBinding(rootView, views);
  }
}
