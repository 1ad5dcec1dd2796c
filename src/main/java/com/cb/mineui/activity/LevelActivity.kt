/*
 * Fetches the user's info when the screen starts and shows the level twice: as formatted text, and
 * as a badge drawable looked up by name.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.cb.base.basics.BaseActivity
import com.cb.http.model.UserModel
import com.cb.mineui.R
import com.net.httpworker.entity.UserData

/** The user's level: its badge (ic_level_0 to ic_level_10) and how levels rise. */
class LevelActivity : BaseActivity<Any?, Any?>() {

    override fun getLayoutResId(): Int = R.layout.activity_level

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.mine_level)
    }

    override fun initData() {
        UserModel(lifecycle).fetchUserInfo(object : UserModel.UserInfoCallback {
            override fun onSuccess(data: Any?) {
                // A response that is not UserData, or that lacks level info, is shown as level 0.
                val level = (data as? UserData)?.user_levels_info?.user_levels ?: 0
                // level_text gets the raw level while the badge name is clamped, so a level of 12
                // reads 12 but shows ic_level_10, and -1 shows ic_level_0.
                findViewById<TextView>(R.id.tv_level)?.text = getString(R.string.level_text, level)
                // the badges go from 0 to 10
                findViewById<ImageView>(R.id.iv_level)
                    ?.setImageResource(resources.getIdentifier("ic_level_${level.coerceIn(0, 10)}", "drawable", packageName))
            }
        })
    }
}
