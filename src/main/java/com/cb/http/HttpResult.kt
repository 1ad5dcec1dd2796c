package com.cb.http

/**
 * The outcome of a suspend API call: the answer's data, or the error code and message (code null
 * when the request itself failed).
 */
sealed class HttpResult<out T> {
    data class Success<out T>(val value: T) : HttpResult<T>()

    data class Failure(val code: String?, val message: String?, val throwable: Throwable? = null) : HttpResult<Nothing>()
}
