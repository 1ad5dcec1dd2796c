package com.ui.view.cardstack

/** The way a card leaves the stack. */
enum class Direction { Left, Right, Top, Bottom }
