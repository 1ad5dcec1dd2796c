/*
 * Serves pages from the list given at construction: page i is fragments.get(i), and the page count
 * is the list's size.
 */
package com.cb.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** ViewPager2 adapter over a fixed list of pages hosted by fragment. */
public class FragmentPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public FragmentPagerAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one, so each position always gets
        // the same fragment object.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
