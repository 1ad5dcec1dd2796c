/*
 * Clicks IndexedClickListener through six kinds whose hosts are two activities, three dialogs and
 * the payment page. Each kind is checked by the screen it starts, the dialog it closes or the
 * activity it finishes. AppTest starts the app and backend, logged in, before the test.
 */
package callbacks

import com.cb.AppTest
import android.content.Intent
import com.cb.waitFor
import android.view.View
import app.store.StoreDataManager
import app.ui.nextStarted
import com.cb.mineui.activity.LanguageActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.programkit.UnlockProDialog
import com.cb.router.provider.StoreServiceProvider
import com.cb.storeui.coin.DiamondsActivity
import com.cb.storeui.dialog.FirstUseGiftDialog
import com.cb.storeui.dialog.UnLockingAd9002Dialog
import com.cb.storeui.pay.NewWebPayActivity
import com.net.httpworker.entity.Product
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IndexedClickListenerTest : AppTest() {

    @Test
    fun eachKindReachesItsHandler() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Kind 10 on the settings screen's language row opens LanguageActivity.
        IndexedClickListener(setting, 10).onClick(setting.findViewById<View>(com.cb.mineui.R.id.tv_setting_language)!!)
        assertEquals(LanguageActivity::class.java.name, setting.nextStarted())

        val store = Robolectric.buildActivity(DiamondsActivity::class.java).setup().get()
        // Kind 13 takes its Product from the view's tag and opens the payment page.
        IndexedClickListener(store, 13).onClick(View(store).apply { tag = Product(id = 2) })
        assertEquals(NewWebPayActivity::class.java.name, store.nextStarted())

        // The first-charge product must be cached before the gift dialog is built. The request is
        // made first, and the looper runs until StoreDataManager holds the extra products.
        StoreServiceProvider.getFirstChargeProduct()
        waitFor(0) { StoreDataManager.cachedExtraProducts != null }
        val gift = FirstUseGiftDialog(store).apply { show() }
        // Kind 14 opens the payment page and closes the gift dialog.
        IndexedClickListener(gift, 14).onClick(View(store))
        assertEquals(NewWebPayActivity::class.java.name, store.nextStarted())
        assertFalse(gift.isShowing)

        val unlockPro = UnlockProDialog(store, 1, 2, 30).apply { show() }
        IndexedClickListener(unlockPro, 12).onClick(View(store))
        assertFalse(unlockPro.isShowing)

        val unlockAd = UnLockingAd9002Dialog(store).apply { show() }
        IndexedClickListener(unlockAd, 15).onClick(View(store))
        assertFalse(unlockAd.isShowing)

        // The payment page is started with a URL extra, about:blank here. Kind 16 must finish it.
        val page = Robolectric.buildActivity(NewWebPayActivity::class.java, Intent().putExtra(NewWebPayActivity.EXTRA_URL, "about:blank")).setup().get()
        IndexedClickListener(page, 16).onClick(View(page))
        assertTrue(page.isFinishing)
    }
}
