/*
 * Holds a list of past calls with the anchor, duration and end time, and an anchor's profile with
 * country, price and online state.
 */
package com.net.httpworker.response

class CallRecordResponse(var list: List<CallRecord>? = null)

class CallRecord(
    var anchor_id: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null,
    var duration: Int = 0,
    var end_time: Long = 0
)

class AnchorProfileForCall(
    var id: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null,
    var country_name: String? = null,
    var price: Int = 0,
    var online: Int = 0
)
