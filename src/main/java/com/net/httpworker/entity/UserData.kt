/*
 * Holds the user's profile with balances, levels, share link, login type and service contact.
 */
package com.net.httpworker.entity

/**
 * user defaults to an empty User, so it is not null by default.
 */
class UserData(
    var user: User = User(),
    var diamonds: Int = 0,
    var card_num: Int = 0,
    var points: Int = 0,
    var user_levels_info: UserLevelsInfo? = null,
    var share_link: String? = null,
    var login_type: Int = 0,
    var customer_service_id: String? = null
) {
    class User(
        var id: Int = 0,
        var nickname: String? = null,
        var avatar: String? = null,
        var avatar_verify: String? = null,
        var vip_state: Int = 0,
        var vip_expire_at: String? = null,
        var role: Int = 1
    )

    /**
     * user_levels stays null when no level is given.
     */
    class UserLevelsInfo(var user_levels: Int? = null)
}
