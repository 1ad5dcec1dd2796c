package com.net.httpworker.entity

/** The app lifecycle events handed to the module initializers. */
enum class LifeEvent {
    ON_CREATE
}
