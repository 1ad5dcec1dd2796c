/*
 * Finds the toolbar's back area and title among the views below a given root and exposes them as
 * fields. bind checks each id in turn and throws on the first missing one, naming its resource, so
 * every binding it returns holds both views.
 */
package com.cb.basics.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cb.basics.R;

/** Binding for R.layout.common_tool_bar_layout, looked up inside the screen root that includes it. */
public final class CommonToolBarLayoutBinding implements ViewBinding {
  private final View rootView;
  public final View toolbarBackLayout;
  public final TextView toolBarTitle;

  private CommonToolBarLayoutBinding(View rootView, View[] views) {
    this.rootView = rootView;
    this.toolbarBackLayout = views[0];
    this.toolBarTitle = (TextView) views[1];
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CommonToolBarLayoutBinding bind(View rootView) {
    // The order of these ids fixes each view's slot in the array the constructor reads: index 0
    // becomes the back area and index 1 the title.
    int[] ids = {R.id.toolbar_back_layout, R.id.tool_bar_title};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new CommonToolBarLayoutBinding(rootView, views);
  }
}
