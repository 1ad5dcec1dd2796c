/*
 * Holds typed references to six child views of the feed parent layout. bind looks each one up by
 * id under the given root and hands the found views to the private constructor, which casts them
 * by position. getRoot returns the root that was bound.
 */
package com.cb.homeui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.cb.homeui.widget.WaitMatchView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cb.homeui.R;

/** Binding for R.layout.fragment_feed_parent. */
public final class FragmentFeedParentBinding implements ViewBinding {
  private final View rootView;
  public final MagicIndicator magicIndicator;
  public final ViewPager2 viewPager;
  public final View topLayout;
  public final TextView rankBtn;
  public final WaitMatchView waitMatchView;
  public final LottieAnimationView lavGiftPackage;

  private FragmentFeedParentBinding(View rootView, View[] views) {
    this.rootView = rootView;
    this.magicIndicator = (MagicIndicator) views[0];
    this.viewPager = (ViewPager2) views[1];
    // Kept as a plain View, so any view type fits this id.
    this.topLayout = views[2];
    this.rankBtn = (TextView) views[3];
    this.waitMatchView = (WaitMatchView) views[4];
    this.lavGiftPackage = (LottieAnimationView) views[5];
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentFeedParentBinding bind(View rootView) {
    // This order must match the indices the constructor casts: index 0 is the indicator and 5 the
    // Lottie view.
    int[] ids = {R.id.magicIndicator, R.id.viewPager, R.id.topLayout, R.id.rankBtn, R.id.waitMatchView, R.id.lavGiftPackage};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Any absent id stops binding, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new FragmentFeedParentBinding(rootView, views);
  }
}
