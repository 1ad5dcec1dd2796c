/*
 * Checks showDialogByCode on top of an open coin store screen. Each listed code opens its own
 * dialog class, and 8101 opens the coin charge dialog with the bundle's source. Codes 8001 and
 * 9004 open the plain CloseableDialog, and a blocked TopActivityHolder or an isFilter bundle shows
 * nothing.
 */
package app.ui

import com.cb.stopApp
import android.app.Dialog
import androidx.core.os.bundleOf
import app.picker.TopActivityHolder
import com.cb.storeui.coin.DiamondsActivity
import com.cb.storeui.dialog.*
import dialog.CloseableDialog
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.cb.startApp

@RunWith(RobolectricTestRunner::class)
class DialogRouterTest {

    @Before
    fun setUp() {
        startApp()
        // Opens a coin store screen so there is an activity on top for the dialogs.
        Robolectric.buildActivity(DiamondsActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // Unblocks the holder even if the blocking test fails midway, so later tests can show
        // dialogs.
        TopActivityHolder.instance.isBlocked = false
        stopApp()
    }

    /**
     * The latest dialog, which must already be showing.
     */
    private fun shown(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    @Test
    fun rechargeCodeShowsTheRechargeDialogWithItsSource() {
        showDialogByCode("8101", bundleOf("source" to 2))
        assertEquals(2, (shown() as CoinChargeDialog).source)
    }

    @Test
    fun eachCodeOpensItsDialogAndOtherCodesThePlainOne() {
        val table = mapOf(
            "9002" to UnLockingAd9002Dialog::class.java,
            "8503" to WatchAd8503Dialog::class.java,
            "9014" to UnLockingPrivateImg9014Dialog::class.java,
            "9015" to UnLockingPrivateVideo9015Dialog::class.java,
            "20301" to Package20301Dialog::class.java,
            "20100" to CoinChargeDialog::class.java,
            "8001" to CloseableDialog::class.java,
            "9004" to CloseableDialog::class.java,
        )
        table.forEach { (code, type) ->
            showDialogByCode(code, null)
            // assertSame compares the class objects by identity, with the code as the message, so
            // a subclass of the expected dialog fails.
            assertSame(code, type, shown().javaClass)
        }
    }

    @Test
    fun blockedHolderOrFilteredBodyShowsNothing() {
        TopActivityHolder.instance.isBlocked = true
        showDialogByCode("8101", bundleOf("source" to 2))
        // The flag is cleared before the second call, so only isFilter holds that one back;
        // neither call may show a dialog.
        TopActivityHolder.instance.isBlocked = false
        showDialogByCode("8101", bundleOf("isFilter" to true))
        assertNull(ShadowDialog.getLatestDialog())
    }
}
