/*
 * Exposes one lazily created GiftService, obtained from the shared ServiceFactory on first access,
 * for callers to use directly.
 */
package com.cb.http.repository

import a3.ServiceFactory
import b3.GiftService
import d3.BaseRepository2

object GiftRepo : BaseRepository2() {
    val giftService by lazy {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        ServiceFactory.instance!!.create(GiftService::class.java)
    }
}
