package account

import app.picker.AppContextHolder
import app.picker.WebUrls
import config.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {

    private val account = AccountManager.getInstance()

    @Before
    fun setUp() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun aLoginIsTheSessionOfTheSettingsAndTheWebUrls() {
        assertNull(AppSettings.sessionToken)
        AppSettings.baseUrl = "http://127.0.0.1:8080"
        AppSettings.appId = 7
        AppSettings.appKey = "key"

        account.login("1001", "token-1", "Amy", "http://127.0.0.1/a.png")
        account.setLoginState(4)
        account.setAnchor(true)

        assertEquals("1001", AppSettings.userId)
        assertEquals("token-1", AppSettings.sessionToken)
        assertEquals("1001", AccountManager.getInstance().currentUserId())
        assertEquals("Amy", account.nickname)
        assertEquals(4, account.loginState)
        assertTrue(account.isAnchor)
        assertEquals(
            "http://127.0.0.1:8080/v1/payment/orders?app_id=7&app_key=key&token=token-1",
            WebUrls.ordersUrl()
        )
    }

    @Test
    fun theAdvertiserIdIsMadeOnceAndKept() {
        val id = AdvertiserIdProvider.instance.getAdvertiserId()
        assertEquals(36, id!!.length)
        assertEquals(id, AdvertiserIdProvider.instance.adId())
        assertEquals(id, account.prefs.getString("advertiser_id", null))
    }
}
