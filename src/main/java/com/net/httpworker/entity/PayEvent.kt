/*
 * Describes where a payment started, and keeps the latest such description in a top-level
 * variable.
 */
package com.net.httpworker.entity

class PayEvent(
    var order_source: String? = null,
    var order_source_id: String? = null,
    var anchor_id: String? = null,
    var anchor_type: String? = null,
    var photo_id: String? = null,
    var video_id: String? = null,
    var story_id: String? = null
)

/**
 * Starts as an all-null PayEvent; setPayEventValue replaces it.
 */
var payEventValue: PayEvent = PayEvent()
