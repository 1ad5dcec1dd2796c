package com.ui.view.cardstack

/** Whether cards leave by code ([CardStackLayoutManager.swipe]), by the user's drag, or both. */
enum class SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    val canSwipeAutomatically get() = this == AutomaticAndManual || this == Automatic
    val canSwipeManually get() = this == AutomaticAndManual || this == Manual
}
