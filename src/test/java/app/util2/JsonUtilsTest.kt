/*
 * Checks two JsonUtils helpers: the per-channel interpolation of blendColor, and the rejection by
 * buildConfig of Json settings that conflict.
 */
package app.util2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonUtilsTest {

    @Test
    fun halfWayFromBlackToWhiteIsMidGrey() {
        // Alpha stays FF, and each colour channel goes half of 0x00 to 0xFF. 127.5 lands on 0x7F,
        // so the fraction is dropped, not rounded up.
        assertEquals(0xFF7F7F7F.toInt(), JsonUtils.blendColor(0.5f, 0xFF000000.toInt(), 0xFFFFFFFF.toInt()))
    }

    @Test
    fun conflictingJsonSettingsAreRejected() {
        val json = JsonUtils.buildConfig { prettyPrint = true; prettyPrintIndent = "\t" }
        assertEquals("\t", json.configuration.prettyPrintIndent)
        // Array polymorphism and a custom class discriminator cannot be combined, so building must
        // fail with IllegalArgumentException.
        val rejected = runCatching { JsonUtils.buildConfig { useArrayPolymorphism = true; classDiscriminator = "kind" } }
        assertTrue(rejected.exceptionOrNull() is IllegalArgumentException)
    }
}
