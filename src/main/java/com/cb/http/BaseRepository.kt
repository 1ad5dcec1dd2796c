/*
 * apiCall runs a suspending request through a BaseModel and yields an HttpResult.
 */
package com.cb.http

import a3.BaseModel

open class BaseRepository {
    private val model = BaseModel()

    suspend fun <T> apiCall(block: suspend () -> BaseResponse<T>): HttpResult<T> = model.requestSuspend(block)
}
