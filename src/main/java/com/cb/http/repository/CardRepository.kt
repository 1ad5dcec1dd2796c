/*
 * Sends a paged card-anchor request as a suspend call, wrapping the CardService call in apiCall so
 * the caller gets an HttpResult for that page.
 */
package com.cb.http.repository

import a3.ServiceFactory
import b3.CardService
import com.cb.http.BaseRepository
import com.cb.http.HttpResult
import com.net.httpworker.response.CardAnchorResponse
import yd.CommParam

class CardRepository : BaseRepository() {
    private val cardService by lazy {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        ServiceFactory.instance!!.create(CardService::class.java)
    }

    suspend fun getCardAnchor(page: Int): HttpResult<CardAnchorResponse> {
        val params = CommParam()
        params.put(page, "page")
        return apiCall { cardService.getCardAnchor(params.body()) }
    }
}
