/*
 * Checks the URLs WebUrls builds. The transaction page joins the H5 base URL with the app id and
 * key, the logged-in user's token, and the payment, product id and page location passed in; the
 * privacy policy URL is fixed.
 */
package app.picker

import account.AccountManager
import config.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebUrlsTest {

    @Test
    fun theTransactionPageGetsTheAppTheSessionAndTheProduct() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        AppSettings.h5Url = "http://127.0.0.1:8081"
        AppSettings.appId = 7
        AppSettings.appKey = "key"
        // The second argument becomes the token in the transaction URL.
        AccountManager.getInstance().login("1001", "token-1", "Amy", "")

        assertEquals(
            "http://127.0.0.1:8081/h5/payment/transaction?app_id=7&app_key=key&token=token-1&payment=google&id=42&page_location=store",
            WebUrls.transactionUrl("google", "42", "store")
        )
        assertEquals("https://privacy.charlie.example/charlie/privacy.html", WebUrls.privacyPolicyUrl())
    }
}
