/*
 * Checks that MineReviewFragment.openDiamondStore starts the activity registered under
 * /store/diamonds/activity, passing "coin_store" as its source extra. The app is started and
 * stopped before the call, and the expected class is resolved from ARouter's route table instead
 * of being named.
 */
package router

import com.cb.stopApp
import android.app.Application
import android.view.View
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.mineui.MineReviewFragment
import com.cb.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouterTest {

    @Test
    fun theMineScreensCoinRowOpensTheDiamondStoreWithItsSource() {
        val app: Application = RuntimeEnvironment.getApplication()
        startApp()
        stopApp()

        MineReviewFragment.openDiamondStore(View(app))

        val started = shadowOf(app).nextStartedActivity
        val route = ARouter.getInstance().build("/store/diamonds/activity")
        // completion fills the postcard's destination from the route table, so the started
        // component can be compared with it.
        LogisticsCenter.completion(route)
        assertEquals(route.destination.name, started.component!!.className)
        assertEquals("coin_store", started.getStringExtra("source"))
    }
}
