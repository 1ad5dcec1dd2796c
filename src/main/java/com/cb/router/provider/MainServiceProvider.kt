package com.cb.router.provider

import com.net.httpworker.entity.LifeEvent

/** Hands the app lifecycle to the module initializers. */
object MainServiceProvider {
    @JvmStatic
    fun onInit(block: (LifeEvent) -> Unit) {
        block(LifeEvent.ON_CREATE)
    }
}
