package com.cb.mineui.dialog

import android.os.Bundle
import com.cb.basics.AwardDialog
import com.cb.mineui.R

/**
 * The coins a task or an exchange brought: "award" of its bundle; "type" 2 is an exchange.
 */
class TaskRewardDialog : AwardDialog() {

    override fun parseBundle(bundle: Bundle?) {
        count = (bundle?.getInt("award") ?: 0).toString()
        desc = getString(if (bundle?.getInt("type") == 2) R.string.exchange_reward_desc else R.string.task_reward_desc)
    }
}
