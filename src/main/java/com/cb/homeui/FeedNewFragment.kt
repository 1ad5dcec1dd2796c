package com.cb.homeui

import android.os.Bundle
import android.view.View
import com.applovin.impl.a.a.b.a.SharedClickListener

/**
 * The New page of the home screen: the newest anchors, otherwise as the Popular page.
 */
class FeedNewFragment : FeedFragment() {

    override val listType = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBinding.ivFilter.setOnClickListener(SharedClickListener(this, 5))
    }

    companion object {
        /** The filter button: opens the country filter. */
        @JvmStatic
        fun handleClick(fragment: FeedNewFragment, view: View) {
            fragment.showCountryFilter()
        }
    }
}
