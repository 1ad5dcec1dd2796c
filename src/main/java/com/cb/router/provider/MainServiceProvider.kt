package com.cb.router.provider

import com.net.httpworker.entity.LifeEvent

/**
 * Hands the app lifecycle to the module initializers. They register from their androidx.startup
 * initializers while the app is being created, so each is handed [LifeEvent.ON_CREATE] at once.
 */
object MainServiceProvider {
    @JvmStatic
    fun onInit(block: (LifeEvent) -> Unit) {
        block(LifeEvent.ON_CREATE)
    }
}
