package com.net.httpworker.entity.account

/**
 * The session a login answer gives: the user's id and token, name and avatar.
 */
class LoginData(var id: Int = 0, var token: String? = null, var nickname: String? = null, var avatar: String? = null)
