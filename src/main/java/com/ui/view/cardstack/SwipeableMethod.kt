package com.ui.view.cardstack

/** Whether cards leave by code, by the user's drag, or both. */
enum class SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    val canSwipeManually get() = this == AutomaticAndManual || this == Manual
}
