/*
 * Screen for picking a preferred language, reachable by route or started through the companion
 * helpers. The launch type controls the flow: with type 2 there is a back button and back closes
 * the screen, and with other types back is ignored. The language list comes either from the intent
 * extras, handed to the presenter, or from the presenter's own fetch. Either way the list observer
 * fills the adapter and enables the save button only when a code is selected. Saving sends the
 * selected code to the presenter. Its boolean result then either switches the app locale and
 * restarts the main screen, or continues the flow for that type.
 */
package com.cb.mineui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import locale.LocaleUtils
import com.cb.base.basics.BaseActivity
import com.cb.mine.fav.FavLanguagePresenter
import com.cb.mineui.R
import com.cb.mineui.adapter.FavLanguageAdapter
import com.cb.mineui.databinding.ActivityFavLanguageBinding
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.FavLanguage.FavLanguageBean
import com.net.httpworker.entity.LanguageBean
import com.safedk.android.utils.Logger
import app.picker.MessagePrompt
import analytics.Analytics
import viewmodel.FragmentViewModel
import locale.LocaleHelper
import event.EventMessage
import router.Router
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

@Route(path = "/langu/fav/activity")
open class FavLanguageActivity : BaseActivity<FavLanguagePresenter, FragmentViewModel>() {
    /**
     * Launch type read from the intent: 0 from startThisByRegister, the caller's value from
     * startThis, and 1 when the extra is missing.
     */
    private var type = 0
    private lateinit var adapter: FavLanguageAdapter

    private lateinit var viewBinding: ActivityFavLanguageBinding

    override fun getLayoutResId(): Int {
        return R.layout.activity_fav_language
    }

    override fun createPresenter(): FavLanguagePresenter? {
        return initPresenter(FavLanguagePresenter::class.java)
    }

    override fun initData() {
        // Observers are attached here, and the list reaches the adapter only through
        // presenter.list.
        presenter.result.observe(this) { b -> handleResult(b) }
        presenter.list.observe(this) { list -> handleList(list) }
    }

    override fun initView(bundle: Bundle?) {
        Analytics.thinkingSdk?.track("language_select_page", null)
        Analytics.firebaseAnalytics?.logEvent("language_select_page", null)

        type = intent.getIntExtra("type", 1)

        // Defaults to -1 when the screen was not started by startThisByRegister.
        val loginType = intent.getIntExtra("loginType", -1)
        presenter.loginType = loginType

        presenter.type = type

        val list: ArrayList<FavLanguageBean>? = intent.getParcelableArrayListExtra("data")

        val layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.isNestedScrollingEnabled = false
        viewBinding.recyclerView.layoutManager = layoutManager
        adapter = FavLanguageAdapter(this)
        adapter.setOnItemClickListener { pos, bean -> handleLanguageSelected(pos, bean) }
        viewBinding.recyclerView.adapter = adapter
        viewBinding.btnSave.setOnClickListener { view -> handleSaveClick(view) }
        viewBinding.backBtn.setOnClickListener { view -> handleBackClick(view) }
        viewBinding.backBtn.visibility = if (type == 2) View.VISIBLE else View.GONE

        // A list supplied in the intent goes to handlerLanguageList; when it is absent,
        // getFavLanguage is called instead.
        list?.let {
            presenter.handlerLanguageList(it)
        } ?: presenter.getFavLanguage()
    }

    override fun initViewBinding(contentView: View?) {
        viewBinding = ActivityFavLanguageBinding.bind(contentView!!)
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    /**
     * For types other than 2 back does nothing, so the screen can only be left through the save
     * flow.
     */
    override fun onBackPressed() {
        if (type == 2) {
            super.onBackPressed()
        } else {
            return
        }
    }

    private fun handleLanguageSelected(pos: Int, bean: FavLanguageBean) {
        // Any tap makes save usable, whatever item was tapped.
        viewBinding.btnSave.isEnabled = true
        viewBinding.btnSave.alpha = 1f
    }

    /**
     * Trace for success: if switchLanguage applies a new locale it has already opened main;
     * otherwise types 0 and 1 still open main, while type 2 posts an event to EventBus subscribers
     * and finishes back to the caller.
     */
    private fun handleResult(b: Boolean) {
        if (b) {
            when (type) {
                0, 1 -> {
                    if (!switchLanguage()) {
                        goMainActivity()
                    }
                }
                else -> {
                    if (!switchLanguage()) {
                        EventBus.getDefault().post(EventMessage(9014))
                        finish()
                    }
                }
            }
        } else {
            MessagePrompt.getInstance().show(0, getString(R.string.str_failure))
        }
    }

    private fun handleList(list: List<FavLanguageBean>?) {
        list?.let {
            adapter.addAll(list)
            // An empty selected code leaves save disabled and dimmed to 0.3 alpha; a null list
            // does the same.
            if (TextUtils.isEmpty(adapter.getSelectCode())) {
                viewBinding.btnSave.isEnabled = false
                viewBinding.btnSave.alpha = 0.3f
            } else {
                viewBinding.btnSave.isEnabled = true
                viewBinding.btnSave.alpha = 1f
            }
        } ?: run {
            viewBinding.btnSave.isEnabled = false
            viewBinding.btnSave.alpha = 0.3f
        }
    }

    private fun goMainActivity() {
        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so main opens as the
        // only screen.
        Router.getInstance().build("/main/activity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withTransition(com.cb.router.R.anim.image_fade_in, 0)
            .navigation()
    }

    fun handleSaveClick(view: View) {
        onClickSave()
    }

    /**
     * Returns false when the selected code already equals the app language (case-insensitive),
     * matches no LanguageBean entry, or setAppLocale does not apply it. Returns true once the
     * locale is applied and the main screen opened.
     */
    private fun switchLanguage(): Boolean {
        // Example: the selected code "ES" with the app language "es" returns false at once,
        // because the comparison ignores case. Otherwise every entry with a matching language is
        // tried in order until setAppLocale accepts one.
        val selectBean = adapter.getSelectItem()
        val langs = LanguageBean.createList()
        val currentLocale = LocaleHelper.getLocale(LocaleUtils.appContext)
        // 是否相同的语种?
        if (selectBean.code.equals(currentLocale.language, ignoreCase = true)) {
            return false
        }
        langs.forEach { langBean ->
            if (langBean.language.equals(selectBean.code, ignoreCase = true)) {
                if (LocaleUtils.setAppLocale(this, Locale(langBean.language, langBean.country))) {
                    goMainActivity()
                    return true
                }
            }
        }
        return false
    }

    private fun track() {
        // Any exception while reading the selection is caught and printed, so it never leaves
        // onClickSave.
        try {
            val selectBean = adapter.getSelectItem()
            val params = HashMap<String, Any?>()
            params["language"] = selectBean.en_name
            Analytics.logEvent("language_select", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onClickSave() {
        // The request and the analytics run together; the outcome arrives later through the result
        // observer.
        val code = adapter.getSelectCode()
        presenter.setFavLanguage(code)
        track()
    }

    override fun onDestroy() {
        super.onDestroy()
        val params = HashMap<String, Any?>()
        // stayDuration comes from the base activity and is logged when the screen is destroyed.
        params["stay_duration"] = stayDuration
        Analytics.logEvent("left_language_select_page", params)
    }

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .titleBar(viewBinding.titleView)
            .init()
    }

    companion object {
        @JvmStatic
        fun startThis(context: Context, type: Int, data: List<FavLanguageBean>) {
            var intent = Intent(context, FavLanguageActivity::class.java)
            intent.putExtra("type", type)
            // The list must be an ArrayList at runtime, because it is cast before being put in the
            // intent.
            intent.putParcelableArrayListExtra("data", data as ArrayList<FavLanguageBean>)
            startActivitySafe(context, intent)
        }

        @JvmStatic
        fun startThisByRegister(context: Context, loginType: Int, token: String?, data: List<FavLanguageBean>) {
            val intent = Intent(context, FavLanguageActivity::class.java)
            intent.putExtra("type", 0)
            intent.putExtra("loginType", loginType)
            intent.putExtra("token", token)
            intent.putParcelableArrayListExtra("data", data as ArrayList<FavLanguageBean>)
            startActivitySafe(context, intent)
        }

        @JvmStatic
        fun startActivitySafe(context: Context?, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A fixed debug line is logged first; a null intent is ignored, while a null context
            // is not allowed.
            if (intent == null) {
                return
            }
            context!!.startActivity(intent)
        }
    }
}
