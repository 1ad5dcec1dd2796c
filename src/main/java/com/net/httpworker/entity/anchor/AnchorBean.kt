/*
 * Data holders for anchors: a profile with location and photos, a wrapper with like and lock
 * state, a like with its time, and lists of anchors.
 */
package com.net.httpworker.entity.anchor

class AnchorBean(
    var id: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null,
    var country_icon: String? = null,
    var online: Int = 0,
    private var location: Location? = null,
    var photos: List<String>? = null
) {
    /**
     * location has only this getter and no setter, so it is filled through the constructor or by
     * field reflection such as Gson's.
     */
    fun getLocation(): Location? = location
}

class Location(var country_code: String? = null, var country_name: String? = null)

class AnchorData(var anchor: AnchorBean? = null, var be_like: Int = 0, var lock_type: String? = null)

class LikeMeAnchor(var id: Int = 0, var nickname: String? = null, var avatar: String? = null, var like_at: String? = null)

class PrivateMediaAnchorResponse(var list: List<AnchorBean>? = null)

class WaitMatchGirlResponse(var isShow: Boolean = false, var avatars: List<String>? = null)
