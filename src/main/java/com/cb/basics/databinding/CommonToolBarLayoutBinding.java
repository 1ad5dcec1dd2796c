package com.cb.basics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.basics.R;

/**
 * Binding for R.layout.common_tool_bar_layout, looked up inside the view given to bind, so a
 * screen binds the tool bar it includes from its own root.
 */
public final class CommonToolBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final View toolbarBackLayout;
  @NonNull
  public final TextView toolBarTitle;

  private CommonToolBarLayoutBinding(@NonNull View rootView, @NonNull View toolbarBackLayout,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.toolbarBackLayout = toolbarBackLayout;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolBarLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar_back_layout;
    View toolbarBackLayout = ViewBindings.findChildViewById(rootView, id);
    if (toolbarBackLayout != null) {
      id = R.id.tool_bar_title;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle != null) {
        return new CommonToolBarLayoutBinding(rootView, toolbarBackLayout, toolBarTitle);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
