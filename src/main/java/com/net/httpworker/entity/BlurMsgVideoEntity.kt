package com.net.httpworker.entity

/** A recommended video of an anchor, as the video list shows it. */
class BlurMsgVideoEntity(var id: Int = 0, var anchorId: String? = null, var url: String? = null)
