package com.cb.rtm.im.entity.custom

/** A notice from the official account about VIP membership. */
class OfficialVipMessage(var message_content: String? = null)
