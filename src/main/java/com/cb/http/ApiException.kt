/*
 * An error that keeps the server's code alongside its message.
 */
package com.cb.http

class ApiException(val code: String?, message: String?) : RuntimeException(message)
