package com.cb.http

/**
 * An answer whose errorCode is not success, handed to the failure hooks.
 */
class ApiException(val code: String?, message: String?) : RuntimeException(message)
