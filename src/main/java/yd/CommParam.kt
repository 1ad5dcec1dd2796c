package yd

import account.AccountManager

// A request body: the common keys (token, user id) plus the caller's values, added value first, key second.
class CommParam {
    private val params = HashMap<String, Any?>()

    init {
        params["token"] = AccountManager.getInstance().getToken()
        params["user_id"] = AccountManager.getInstance().currentUserId()
    }

    fun add(value: Any?, key: String): CommParam {
        params[key] = value
        return this
    }

    fun put(value: Any?, key: String): CommParam = add(value, key)

    fun body(): Map<String, Any?> = params

    fun build(): Map<String, Any?> = params

    fun getCommParams(): Map<String, Any?> = params
}
