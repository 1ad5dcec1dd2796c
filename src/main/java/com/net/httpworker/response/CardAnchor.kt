/*
 * An anchor shown as a card, with age, online state and location, and a list of such cards.
 */
package com.net.httpworker.response

import com.net.httpworker.entity.anchor.Location

class CardAnchor(
    var id: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null,
    var age: Int = 0,
    var online: Int = 0,
    var location: Location? = null
)

class CardAnchorResponse(var list: List<CardAnchor>? = null)
