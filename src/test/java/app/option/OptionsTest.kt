/*
 * Checks that an Options lookup gives an option's default until a value is stored. It also checks
 * that storing a value changes the SHA-256 disk cache key that Options writes through the option's
 * updater.
 */
package app.option

import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OptionsTest {

    @Test
    fun anOptionNotSetGivesItsDefault() {
        // The updater feeds the key bytes and the value's low byte into the digest, so 80 and 50
        // give different keys.
        val quality = Option("quality", 80) { keyBytes, value, digest -> digest.update(keyBytes); digest.update(value.toByte()) }
        val options = Options()
        assertEquals(80, options.get(quality))

        val before = digest(options)
        options.values[quality] = 50
        assertEquals(50, options.get(quality))
        assertNotEquals(before, digest(options))
    }

    private fun digest(options: Options): String {
        val digest = MessageDigest.getInstance("SHA-256")
        options.updateDiskCacheKey(digest)
        // Hex of the digest, two lowercase digits per byte.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
