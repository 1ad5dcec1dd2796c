package com.ui.view.cardstack

/** The edge from which the cards under the top card peek out. */
enum class StackFrom { None, Top, Bottom }
