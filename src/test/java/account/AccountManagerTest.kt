package account

import app.picker.AppContextHolder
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
    fun aLoginIsTheSessionOfTheSettings() {
        assertNull(AppSettings.sessionToken)
        account.login("1001", "token-1", "Amy", "http://127.0.0.1/a.png")
        account.setLoginState(4)
        account.setAnchor(true)

        assertEquals("1001", AppSettings.userId)
        assertEquals("token-1", AppSettings.sessionToken)
        assertEquals("1001", AccountManager.getInstance().currentUserId())
        assertEquals("Amy", account.nickname)
        assertEquals(4, account.loginState)
        assertTrue(account.isAnchor)
    }

    @Test
    fun theAdvertiserIdIsMadeOnceAndKept() {
        val id = AdvertiserIdProvider.instance.getAdvertiserId()
        assertEquals(36, id!!.length)
        assertEquals(id, AdvertiserIdProvider.instance.adId())
        assertEquals(id, account.prefs.getString("advertiser_id", null))
    }
}
