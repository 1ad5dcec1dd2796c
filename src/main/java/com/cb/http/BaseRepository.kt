package com.cb.http

import a3.BaseModel

/**
 * Repositories with suspend calls: apiCall turns an answer into an HttpResult.
 */
open class BaseRepository {
    private val model = BaseModel()

    suspend fun <T> apiCall(block: suspend () -> BaseResponse<T>): HttpResult<T> = model.requestSuspend(block)
}
