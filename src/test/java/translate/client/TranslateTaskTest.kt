/*
 * Runs TranslateTask against TranslateStub under a French configuration. The callback appends the
 * text on success and null on failure, so the results list shows exactly one outcome per run;
 * tearDown stops the stub and resets AppSettings.translateHost.
 */
package translate.client

import config.AppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.TranslateStub

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "fr")
class TranslateTaskTest {

    private val results = mutableListOf<String?>()
    private val callback = object : TranslateCallback {
        override fun onSuccess(text: String) {
            results.add(text)
        }

        override fun onFailure() {
            results.add(null)
        }
    }

    @Before
    fun setUp() = TranslateStub.start()

    @After
    fun tearDown() {
        TranslateStub.stop()
        // translateHost is global state, so the host changed by the failure test is put back for
        // later tests.
        AppSettings.translateHost = "127.0.0.1"
    }

    @Test
    fun aMessageIsTranslatedIntoTheAppLanguage() {
        // run() is called on the test thread, so the result is in place when it returns; the
        // target language follows the fr qualifier.
        TranslateTask(TranslateClient.getInstance(), RuntimeEnvironment.getApplication(), "hello", callback).run()
        assertEquals(listOf<String?>("bonjour"), results)
    }

    @Test
    fun anUnreachableServiceIsAFailure() {
        // The .invalid top-level domain is reserved and never resolves, so the request fails and
        // the callback reports a failure.
        AppSettings.translateHost = "host.invalid"
        TranslateTask(TranslateClient(), RuntimeEnvironment.getApplication(), "hello", callback).run()
        assertEquals(listOf<String?>(null), results)
    }
}
