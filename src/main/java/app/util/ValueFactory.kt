package app.util

import com.google.gson.internal.ObjectConstructor

/** Makes a new value on each call (Gson's object constructor). */
typealias ValueFactory = ObjectConstructor<Any>
