/*
 * Gives typed access to the views of the fragment_feed layout. Either inflate overload builds the
 * view tree and hands its root to bind, and bind can also wrap a tree that already exists. bind
 * finds seven required descendants by id and calls the private constructor only after all of them
 * are found. Every field is final and points into that one tree.
 */
package com.cb.homeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.homeui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.view.StateLayout;

public final class FragmentFeedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its RelativeLayout type is why bind casts the
   * root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCountry;

  @NonNull
  public final RecyclerView countryRecyclerview;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final TextView noUserTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private FragmentFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCountry, @NonNull RecyclerView countryRecyclerview,
      @NonNull AppCompatImageView ivFilter, @NonNull TextView noUserTv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.clCountry = clCountry;
    this.countryRecyclerview = countryRecyclerview;
    this.ivFilter = ivFilter;
    this.noUserTv = noUserTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, so bind gets
    // the right view. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      // If attachToParent is true, the parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any break jumps past the return to the throw, and id still holds the lookup that failed. For
    // example, if cl_country and country_recyclerview are found but iv_filter is not, id is
    // R.id.iv_filter.
    missingId: {
      id = R.id.cl_country;
      ConstraintLayout clCountry = ViewBindings.findChildViewById(rootView, id);
      if (clCountry == null) {
        break missingId;
      }

      id = R.id.country_recyclerview;
      RecyclerView countryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.no_user_tv;
      TextView noUserTv = ViewBindings.findChildViewById(rootView, id);
      if (noUserTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentFeedBinding((RelativeLayout) rootView, clCountry, countryRecyclerview,
          ivFilter, noUserTv, recyclerView, refreshLayout, stateLayout);
    }
    // getResourceName turns the number into a name of the form package:id/entry. For the iv_filter
    // case the message ends in id/iv_filter.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, rather than at a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
