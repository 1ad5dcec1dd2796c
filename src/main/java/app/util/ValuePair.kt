package app.util

import com.airbnb.lottie.model.MutablePair

/** A reusable pair, Lottie's key for cached lookups. */
class ValuePair<T> : MutablePair<T>()
