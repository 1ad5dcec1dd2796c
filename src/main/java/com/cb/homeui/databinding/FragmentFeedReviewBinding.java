/*
 * Gives typed access to the views of the fragment_feed_review layout. The inflate overloads build
 * the tree and pass its root to bind, and bind also accepts a tree built elsewhere. bind needs
 * four descendants to be present before it calls the private constructor. It fails on the first
 * one that is missing.
 */
package com.cb.homeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;
import com.hjq.shape.view.ShapeTextView;
import com.ui.view.StateLayout;
import com.ui.view.cardstack.CardStackView;

public final class FragmentFeedReviewBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout here, so bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ShapeTextView noUserTv;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentFeedReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameTv,
      @NonNull CardStackView cardStackView, @NonNull ShapeTextView noUserTv,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.cardStackView = cardStackView;
    this.noUserTv = noUserTv;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the inflated root itself. The optional
    // addView below then attaches it by hand.
    View root = inflater.inflate(R.layout.fragment_feed_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the throw with id set to that view. For example, a missing
    // card_stack_view leaves id as R.id.card_stack_view even though app_name_tv was found.
    missingId: {
      id = R.id.app_name_tv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.card_stack_view;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.no_user_tv;
      // The result is assigned to a ShapeTextView, so the view with this id must be that type. A
      // plain TextView here would throw ClassCastException.
      ShapeTextView noUserTv = ViewBindings.findChildViewById(rootView, id);
      if (noUserTv == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed, and the root must be a ConstraintLayout.
      return new FragmentFeedReviewBinding((ConstraintLayout) rootView, appNameTv, cardStackView,
          noUserTv, stateLayout);
    }
    // Turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
