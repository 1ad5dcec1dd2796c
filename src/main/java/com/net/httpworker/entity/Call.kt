/*
 * Plain data holders with defaults: a call's identifiers, channel, remote party and price, and an
 * anchor's call price.
 */
package com.net.httpworker.entity

class CallBaseInfo(var call_id: String? = null, var channel_name: String? = null, var remote_id: Int = 0, var price: Int = 0)

class CallPriceData(var anchor_id: Int = 0, var price: Int = 0)
