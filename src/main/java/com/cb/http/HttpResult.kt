/*
 * A request's outcome: either a value, or a code, a message and an optional cause.
 */
package com.cb.http

sealed class HttpResult<out T> {
    data class Success<out T>(val value: T) : HttpResult<T>()

    data class Failure(val code: String?, val message: String?, val throwable: Throwable? = null) : HttpResult<Nothing>()
}
