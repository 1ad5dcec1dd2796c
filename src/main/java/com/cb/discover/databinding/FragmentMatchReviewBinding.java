package com.cb.discover.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.discover.R;

/**
 * Binding for R.layout.fragment_match_review: the tappable root and the camera preview's
 * container.
 */
public final class FragmentMatchReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslRoot;

  @NonNull
  public final FrameLayout flCameraContainer;

  private FragmentMatchReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCameraContainer) {
    this.rootView = rootView;
    this.cslRoot = rootView;
    this.flCameraContainer = flCameraContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchReviewBinding bind(@NonNull View rootView) {
    int id = R.id.fl_camera_container;
    FrameLayout flCameraContainer = ViewBindings.findChildViewById(rootView, id);
    if (flCameraContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentMatchReviewBinding((ConstraintLayout) rootView, flCameraContainer);
  }
}
