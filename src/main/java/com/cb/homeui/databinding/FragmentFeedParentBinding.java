package com.cb.homeui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.homeui.R;
import com.cb.homeui.widget.WaitMatchView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_feed_parent: the tab titles, the top bar's buttons and the pager.
 */
public final class FragmentFeedParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MagicIndicator magicIndicator;
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final LinearLayout topLayout;
  @NonNull
  public final TextView rankBtn;
  @NonNull
  public final WaitMatchView waitMatchView;
  @NonNull
  public final LottieAnimationView lavGiftPackage;

  private FragmentFeedParentBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.magicIndicator = (MagicIndicator) views[0];
    this.viewPager = (ViewPager2) views[1];
    this.topLayout = (LinearLayout) views[2];
    this.rankBtn = (TextView) views[3];
    this.waitMatchView = (WaitMatchView) views[4];
    this.lavGiftPackage = (LottieAnimationView) views[5];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedParentBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.magicIndicator, R.id.viewPager, R.id.topLayout, R.id.rankBtn,
        R.id.waitMatchView, R.id.lavGiftPackage};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentFeedParentBinding((LinearLayout) rootView, views);
  }
}
