/*
 * Lets the user choose the app language from LanguageBean.createList, with a "Follow System" entry
 * inserted first that is built from the system locale. On open, the checked row comes from the
 * follow_system preference (default true). When the preference is off, the first row whose
 * language matches the app locale is checked, unless the app country is CN. Taps only update the
 * pending language and country fields. Save stores whether row 0 is checked, applies the pending
 * locale, and restarts the main screen when setAppLocale reports success.
 */
package com.cb.mineui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import locale.LocaleUtils
import device.LocaleProvider
import com.cb.base.basics.BaseActivity
import com.cb.base.basics.BasePresenter
import com.cb.mineui.R
import com.cb.mineui.adapter.LanguageAdapter
import com.cb.mineui.databinding.ActivityLanguageBinding
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.LanguageBean
import locale.LocaleHelper
import router.Router
import viewmodel.FragmentViewModel
import java.util.Locale

open class LanguageActivity : BaseActivity<BasePresenter<*>?, FragmentViewModel?>() {
    private lateinit var viewBinding: ActivityLanguageBinding

    /**
     * Fallback locale: with follow_system off and no matching row, for example with an app locale
     * of zh_CN, these stay en/US, and save applies that.
     */
    private var language = "en"
    private var country = "US"

    private lateinit var languageAdapter: LanguageAdapter

    override fun getLayoutResId(): Int {
        return R.layout.activity_language
    }

    override fun initData() {
    }

    override fun initView(bundle: Bundle?) {
        toolBarTitle.setText(R.string.app_language)

        val num = 0
        val langs = LanguageBean.createList()
        val currentLocale = LocaleProvider.getSystemLocale()

        // The system locale is captured when the screen opens, so choosing this row applies that
        // locale, not a live one.
        val extLang = LanguageBean("Follow System", currentLocale.language, currentLocale.country)
        langs.add(
            num,
            extLang
        )

        val layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.layoutManager = layoutManager
        languageAdapter = LanguageAdapter(this)
        languageAdapter.setOnItemClickListener { pos, bean -> handleLanguageSelected(pos, bean) }
        val appLocale = LocaleHelper.getLocale(LocaleUtils.appContext)
        val currentLanguage = appLocale.language
        val currentCountry = appLocale.country
        val cache = getSharedPreferences("language_setting", MODE_PRIVATE)
        val followSystem = cache.getBoolean("follow_system", true)
        if (!followSystem) {
            // Starting at 1 skips the Follow System row, and the loop stops at the first language
            // match.
            for (i in 1 until langs.size) {
                val bean = langs[i]
                if (bean.language == currentLanguage && !currentCountry.equals("CN", ignoreCase = true)) {
                    languageAdapter.checkedPosition = i
                    language = bean.language
                    country = bean.country
                    break
                }
            }
        } else {
            languageAdapter.checkedPosition = 0
            language = extLang.language
            country = extLang.country
        }
        // The checked position is set before the items are added, so the first bind already shows
        // it.
        languageAdapter.addAll(langs)
        viewBinding.recyclerView.adapter = languageAdapter
        viewBinding.btnSave.setOnClickListener { view -> handleSaveClick(view) }
    }

    override fun initViewBinding(contentView: View?) {
        viewBinding = ActivityLanguageBinding.bind(contentView!!)
    }

    private fun handleSaveClick(view: View) {
        onClickSave()
    }

    /**
     * onClickSave takes the follow-system flag from the adapter's checkedPosition, not from these
     * fields.
     */
    private fun handleLanguageSelected(pos: Int, bean: LanguageBean) {
        language = bean.language
        country = bean.country
    }

    fun onClickSave() {
        val isFollowSystem = languageAdapter.checkedPosition == 0
        val cache = getSharedPreferences("language_setting", MODE_PRIVATE)
        // The flag is saved before the locale is applied, so it is kept even if setAppLocale
        // returns false.
        cache.edit()
            .putBoolean("follow_system", isFollowSystem)
            .apply()
        if (LocaleUtils.setAppLocale(this, Locale(language, country))) {
            val postcard = Router.getInstance().build("/main/activity")
            // Clearing the task restarts main, so every screen is rebuilt under the new locale.
            postcard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withTransition(com.cb.router.R.anim.image_fade_in, 0)
                .navigation()
        }
    }

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorPrimaryDark) // 状态栏颜色
            .statusBarDarkFont(true) //状态栏文字深色
            .keyboardEnable(true)
            .init()
    }
}
