package router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's navigation over ARouter routes. */
object Router {
    @JvmStatic
    fun getInstance(): Router = this

    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    /** Opens the screen at path. */
    @JvmStatic
    fun navigate(path: String) {
        build(path).navigation()
    }
}
