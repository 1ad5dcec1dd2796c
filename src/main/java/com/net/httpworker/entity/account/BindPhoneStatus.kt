/*
 * Whether a phone is bound to the account, and which phone.
 */
package com.net.httpworker.entity.account

class BindPhoneStatus(var is_bind: Boolean = false, var phone: String? = null)
