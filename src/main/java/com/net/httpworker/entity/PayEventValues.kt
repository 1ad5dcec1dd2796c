/*
 * Reads and replaces the shared payEventValue, storing the receiver itself.
 */
package com.net.httpworker.entity

fun getPayEventValue(): PayEvent = payEventValue

fun PayEvent.setPayEventValue() {
    payEventValue = this
}
