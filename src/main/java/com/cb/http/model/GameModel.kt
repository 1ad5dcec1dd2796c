/*
 * Holds only a private GameService, created lazily from the ServiceFactory singleton; no method
 * here issues a request.
 */
package com.cb.http.model

import a3.BaseModel
import a3.ServiceFactory
import androidx.lifecycle.Lifecycle
import b3.GameService

class GameModel(var lifecycle: Lifecycle? = null) : BaseModel() {
    private val service: GameService by lazy {
        if (ServiceFactory.instance == null) {
            ServiceFactory.instance = ServiceFactory()
        }
        ServiceFactory.instance!!.create(GameService::class.java)
    }
}
