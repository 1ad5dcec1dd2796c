package com.cb.router

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.startup.Initializer
import app.picker.AppContextHolder
import app.picker.TopActivityHolder
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`

/**
 * Runs first at app start: holds the app context, tracks the activities, starts ARouter and
 * registers every `@Route` class of the app. ARouter finds its generated route tables by scanning
 * the app's dex files, which a JVM host has not, so the routes are added here by hand.
 */
class RouterInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val app = context.applicationContext as Application
        AppContextHolder.context = app
        app.registerActivityLifecycleCallbacks(TopActivityHolder.instance)
        ARouter.init(app)
        val router = ARouter.getInstance()
        router.addRouteGroup(`ARouter$$Group$$arouter`())
        // ARouter takes a route group only if all its routes share the group named by their path.
        for (routes in ROUTES.groupBy { it.first.split('/')[1] }.values) router.addRouteGroup(IRouteGroup { atlas ->
            for ((path, cls) in routes) {
                val type = when {
                    Activity::class.java.isAssignableFrom(cls) -> RouteType.ACTIVITY
                    Fragment::class.java.isAssignableFrom(cls) -> RouteType.FRAGMENT
                    IProvider::class.java.isAssignableFrom(cls) -> RouteType.PROVIDER
                    else -> RouteType.UNKNOWN
                }
                atlas[path] = RouteMeta.build(type, cls, path, path.split('/')[1], null, -1, Int.MIN_VALUE)
            }
        })
        // The interceptor service is looked up once, right after init; with its route now known,
        // look it up again so that activity routes can be navigated.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        private val ROUTES: List<Pair<String, Class<*>>> = listOf(
            "/main/activity" to com.cb.main.MainActivity::class.java,
            "/feed/fragment" to com.cb.homeui.FeedParentFragment::class.java,
            "/feed/review" to com.cb.homeui.FeedReviewFragment::class.java,
            "/match/review/fragment" to com.cb.discover.MatchReviewFragment::class.java,
            "/mine/review/fragment" to com.cb.mineui.MineReviewFragment::class.java,
            "/im/conversation/fragment" to com.cb.chat.ui.ConversationListFragment::class.java,
            "/im/chat/activity" to com.cb.chat.ui.ChattingActivity::class.java,
            "/langu/fav/activity" to com.cb.mineui.activity.FavLanguageActivity::class.java,
            "/login/activity" to com.cb.mineui.activity.LoginActivity::class.java,
            "/ugc/profile/activity" to com.cb.mineui.activity.EditProfileActivity::class.java,
            "/store/diamonds/activity" to com.cb.storeui.coin.DiamondsActivity::class.java,
            "/socket/service" to com.cb.websocket.SocketServiceImpl::class.java,
            "/call/service" to com.cb.videocall.ICallingServiceImpl::class.java,
        )
    }
}
