/*
 * Exposes one lazily created RtmService, obtained from the shared ServiceFactory on first access,
 * for direct use by callers.
 */
package com.cb.http.repository

import a3.ServiceFactory
import b3.RtmService
import d3.BaseRepository2

object RtmRepo : BaseRepository2() {
    val rtmService by lazy {
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        ServiceFactory.instance!!.create(RtmService::class.java)
    }
}
