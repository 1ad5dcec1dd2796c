/*
 * An anchor in a feed; online and subItem stay null when absent, and the private location is read
 * only through getLocation.
 */
package com.net.httpworker.response.feed

import com.net.httpworker.entity.anchor.Location

class Feed(
    var id: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null,
    var countryIcon: String? = null,
    var online: Int? = null,
    var subItem: Int? = null,
    private var location: Location? = null
) {
    fun getLocation(): Location? = location
}
