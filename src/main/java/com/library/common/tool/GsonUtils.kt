/*
 * Holds one shared Gson with default settings, created when the object is first used.
 */
package com.library.common.tool

import com.google.gson.Gson

object GsonUtils {
    @JvmField
    val gson = Gson()
}
