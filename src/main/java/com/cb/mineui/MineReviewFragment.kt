/*
 * Shows the user's own "mine" page and sends taps on its rows to other screens. Views come from a
 * binding set in initViewBinding. The presenter's user LiveData drives refreshUserInfoUI, which
 * fills the avatar, name, ID, coins and level icon. Most click handlers call companion helpers
 * that get the fragment as Any and cast it back. onResume and onPause log page-view and page-leave
 * analytics events.
 */
package com.cb.mineui

import account.AccountManager
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.cb.base.framework.BaseFragment
import com.cb.mine.MinePresenter
import com.cb.mineui.activity.AboutActivity
import com.cb.mineui.activity.LanguageActivity
import com.cb.mineui.activity.LevelActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.mineui.databinding.FragmentMineReviewBinding
import com.cb.mineui.dialog.AccountDialog
import com.library.common.ext.updateVisibility
import com.library.common.user.ConfigCenter
import com.net.httpworker.entity.UserData
import config.AppSettings
import imageloader.SharedImageOptions
import image.ImageOptions
import router.Router as Navigator
import router.Router
import viewmodel.FragmentViewModel

/**
 * Registers the fragment under this route path, so the router can create it by path.
 */
@Route(path = "/mine/review/fragment")
class MineReviewFragment : BaseFragment<MinePresenter?, FragmentViewModel?>() {
    override fun createPresenter(): MinePresenter? {
        // The presenter is built by the base class from the class token; userLiveData is read from
        // it in initData.
        return initPresenter(MinePresenter::class.java)
    }

    /**
     * Null until initViewBinding gets a non-null view. Every use is a safe call, so listeners and
     * UI updates are silently skipped while it is null.
     */
    private var viewBinding: FragmentMineReviewBinding? = null
    /**
     * Created on the first tap of the account row while a context exists, then reused on later
     * taps.
     */
    private var accountDialog: AccountDialog? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine_review
    }


    override fun initData() {

            // Uses the fragment as lifecycle owner, so updates arrive only while it is active.
            // Each emission, null included, runs refreshUserInfoUI.
            presenter?.userLiveData?.observe(this@MineReviewFragment, Observer<UserData?> { data ->
                Log.i("UserModel", "observeForever:1")
                refreshUserInfoUI(data)
            })

    }
    override fun initView(savedInstanceState: Bundle?) {
        // Three profile entry points (whole info block, name row, edit icon) all lead to the same
        // profile route.
        viewBinding?.mineUserInfoLayout?.setOnClickListener { openProfile(it) }

        viewBinding?.llName?.setOnClickListener {

            openProfileDetail(it)

        }
        viewBinding?.ivMyEdit?.setOnClickListener {
            openProfileHome(it)
        }
        viewBinding?.btnSocialLogin?.setOnClickListener {
            openLogin(it)

        }

        // The helpers that take the fragment as Any cast it back. With anything else they skip the
        // navigation.
        viewBinding?.llLevel?.setOnClickListener { openLevel(this,it) }
        viewBinding?.rlCoin?.setOnClickListener { openDiamondStore(it) }
        viewBinding?.rlCustomerService?.setOnClickListener {
            val customerServiceId = ConfigCenter.instance.customerServiceId
            Router.getInstance()
            // Opens the chat screen with the customer service ID from ConfigCenter as peerId.
            Router.build("/im/chat/activity")
                .withString("peerId", customerServiceId)
                .withBoolean("isCustomService", false)
                .navigation()
        }
        viewBinding?.rlAbout?.setOnClickListener { openAbout(this,it) }
        viewBinding?.rlSetting?.setOnClickListener { openSettings(this,it) }
        viewBinding?.rlAccountInfo?.setOnClickListener {
            openAccountDialog(this,it)
        }
        viewBinding?.rlMyShare?.setOnClickListener { onShareAppClick(this,it) }
        // The only listener that starts its activity directly instead of through a companion
        // helper.
        viewBinding?.rlLanguage?.setOnClickListener { startActivity(Intent(context, LanguageActivity::class.java)) }
    }

    override fun initViewBinding(view: View?) {
        viewBinding = if (view != null) FragmentMineReviewBinding.bind(view) else null
    }


    /**
     * Sets login-dependent visibility first, then fills the profile fields. With null data it uses
     * AccountManager's stored values; otherwise it uses the server data.
     */
    private fun refreshUserInfoUI(data: UserData?) {
        Log.i("UserModel", "refreshUserInfoUI:1")

        // Login state 4 hides both the login button and the level row, and lets the share row set
        // its own visibility; any other state shows the level row, and the login button for
        // login type 7.
        if (AccountManager.getInstance().getLoginState() == 4) {
            viewBinding?.btnSocialLogin?.visibility = View.INVISIBLE
            viewBinding?.llLevel?.visibility = View.GONE
            viewBinding?.rlMyShare?.updateVisibility()
        } else {
            viewBinding?.llLevel?.visibility = View.VISIBLE
            if (AccountManager.getInstance().prefs.getInt("login_type", 0) == 7) {
                viewBinding?.btnSocialLogin?.visibility = View.VISIBLE}

            else
                viewBinding?.btnSocialLogin?.visibility = View.INVISIBLE

        }

        Log.i("UserModel", "refreshUserInfoUI:2")

        // With no data only the name, ID and avatar are refreshed. Coins and the level icon keep
        // whatever they showed before.
        if (data == null) {
            viewBinding?.tvUserName?.text = AccountManager.getInstance().getNickname()
            // The str_id format string receives the stored user ID as its single argument.
            viewBinding?.tvUserId?.text = String.format(
                    getString(R.string.str_id),
                    *arrayOf<Any?>(AccountManager.getInstance().getUserId())
            )
            val url = AccountManager.getInstance().getAvatar()
            val context = context
            val avatarView = viewBinding?.ivUserAvatar
            val options = ImageOptions.defaults().placeholder(R.drawable.img_round_default_avatar)
            // The options are stored in the shared holder first, and the load reads them back from
            // there with a non-null assertion.
            SharedImageOptions.options = options
            if (context != null && avatarView != null) {
                // Load errors are printed and swallowed, so the avatar view keeps its previous
                // image.
                try {
                    if (options == null) {
                        Glide.with(context).load(url).into(avatarView)
                    } else {
                        Glide.with(context).load(url).apply(SharedImageOptions.options!!).into(avatarView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else run {
            Log.i("UserModel", "refreshUserInfoUI:" + data.diamonds)
            val userInfo = data.user
            // The verified avatar wins when non-empty; an empty or null avatar_verify falls back
            // to avatar.
            val url = if (!TextUtils.isEmpty(userInfo.avatar_verify)) userInfo.avatar_verify else userInfo.avatar
            val context = context
            val avatarView = viewBinding?.ivUserAvatar
            val options = ImageOptions.defaults().placeholder(R.drawable.img_round_default_avatar)
            SharedImageOptions.options = options
            if (context != null && avatarView != null) {
                try {
                    if (options == null) {
                        Glide.with(context).load(url).into(avatarView)
                    } else {
                        Glide.with(context).load(url).apply(SharedImageOptions.options!!).into(avatarView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            viewBinding?.tvUserName?.text = userInfo.nickname
            viewBinding?.tvUserId?.text = "ID:" + userInfo.id
            // The coin label text is built here in English, not taken from a string resource.
            viewBinding?.tvCoin?.text = "My coins: " + data.diamonds

            cardNum = data.card_num.toString()

            if (userInfo.vip_state != 3) {
                if (userInfo.vip_state == 2) {


                    String.format(getString(R.string.str_vip_user_uper_tips), userInfo.vip_expire_at)
                }
            }
            // Inside the inline run block this return leaves refreshUserInfoUI. With no level info
            // the level icon is left unchanged.
            val info = data.user_levels_info ?: return
            viewBinding?.ivLevel?.setImageResource(getLevelImageRes(info.user_levels))
        }
    }

    /**
     * Shares a plain-text message through the system chooser. The text is the share prefix plus
     * the stored share link, or the prefix alone when no link is stored. Nothing happens without a
     * context, and launch errors are only printed.
     */
    private fun shareToGp() {
        val viewIntent = Intent()
        viewIntent.action = Intent.ACTION_SEND
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        viewIntent.type = "text/plain"
        viewIntent.putExtra(Intent.EXTRA_TEXT,
                AppSettings.shareTextPrefix + AccountManager.getInstance().prefs.getString("user_share_link", ""))
        val intentd = Intent.createChooser(viewIntent, "Share To")

        try {
            context?.startActivity(intentd)
        } catch (ex: Exception) {


            ex.printStackTrace()
        }


    }

    /**
     * Holds the card count as text, updated on each non-null user refresh.
     */
    private var cardNum: String = ""


    override fun onResume() {
        super.onResume()

        // Logged to both analytics backends each time the page resumes, not only on first display.
        Analytics.thinkingAnalytics?.track("my_page",null)
        Analytics.firebaseAnalytics?.logEvent("my_page",null)

    }

    override fun onPause() {
        super.onPause()

        // The leave event carries the stay_duration value under that key on every pause.
        val map: MutableMap<String, Any> = mutableMapOf()

        map["stay_duration"] = stayDuration


        Analytics.trackEvent("left_my_page",map)

    }

    /**
     * Clamps the level to 0..10 before building the drawable name. For example 15 becomes 10, 3
     * stays 3, and -2 or null becomes 0, giving "ic_level_0". The ic_level_0 fallback is used only
     * when there is no context or the lookup throws.
     */
    private fun getLevelImageRes(integer: Int?): Int {
        var integer = integer
        if (integer != null) {
            integer = if (integer >= 10) {
                10
            } else if (integer > 0) {
                integer
            } else {
                0
            }
        }else{
            integer = 0
        }
        return try {
            context?.run {
                resources.getIdentifier("ic_level_$integer", "drawable", packageName)
            } ?: R.drawable.ic_level_0
        } catch (e: Exception) {
            e.printStackTrace()
            R.drawable.ic_level_0
        }

    }



    companion object{
        @JvmStatic
        fun openLogin(view: View){

            Router.getInstance()
            // Opens the login screen. Only shown when the stored login_type is 7 and the login
            // state is not 4.
            Router.build("/login/activity")
                    .navigation()
        }

        @JvmStatic
        fun openProfile(view: View){
            Navigator.navigate("/ugc/profile/activity")
        }

        @JvmStatic
        fun openDiamondStore(view: View){
            Router.getInstance()
            // The source extra tells the store the user came from the coin row.
            Router.build("/store/diamonds/activity")
                    .withString("source", "coin_store")
                    .navigation()
        }

        @JvmStatic
        fun openProfileDetail(view: View){
            Navigator.navigate("/ugc/profile/activity")
        }

        @JvmStatic
        fun openProfileHome(view: View){
            Navigator.navigate("/ugc/profile/activity")
        }

        @JvmStatic
        fun openLevel(`object`: Any,view: View){
            val fragment=`object` as? MineReviewFragment

            // The activity starts only when the cast succeeded. Both analytics events are logged
            // either way.
            fragment?.startActivity(Intent(fragment.context, LevelActivity::class.java))

            Analytics.thinkingAnalytics?.track("click_user_level", null)
            Analytics.firebaseAnalytics?.logEvent("click_user_level", null)

        }
        @JvmStatic
        fun openAbout(`object`: Any,view: View){
            val fragment=`object` as? MineReviewFragment

            fragment?.startActivity(Intent(fragment.context, AboutActivity::class.java))

        }

        @JvmStatic
        fun openSettings(`object`: Any,view: View){
            val fragment=`object` as? MineReviewFragment

            fragment?.startActivity(Intent(fragment.context, SettingActivity::class.java))

        }

        @JvmStatic
        fun openAccountDialog(`object`: Any,view: View){
            val fragment=`object` as? MineReviewFragment

            // The dialog is created only when none exists yet and the fragment has a context. It
            // is shown with that same context.
            if (fragment?.accountDialog == null) {

                fragment?.accountDialog = if (fragment?.context != null) AccountDialog() else null
            }
            fragment?.accountDialog?.doShow(fragment?.context)

        }

        @JvmStatic
        fun onShareAppClick(`object`: Any,view: View){
            val fragment=`object` as? MineReviewFragment

            // Shares first, then logs the click to both analytics backends. The events are logged
            // even when the cast fails.
            fragment?.shareToGp()
            Analytics.thinkingAnalytics?.track("click_share_app", null)
            Analytics.firebaseAnalytics?.logEvent("click_share_app", null)

        }
    }



}
