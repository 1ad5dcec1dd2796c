/*
 * Checks JwtAndTimeUtils from four sides: the device token it signs, its time and duration
 * formatters, its Rx lifecycle bindings and its serializer lookup. The token is verified with the
 * auth0 library under the configured key and under a different one. Passing therefore shows the
 * signature depends on AppSettings.jwtSecret. The formatting test pins the default time zone to
 * UTC and restores the previous zone in finally, because its expected strings assume UTC.
 */
package app.util

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.auth0.jwt.exceptions.SignatureVerificationException
import config.AppSettings
import hd.NullableSerializer
import hd.LinkedHashMapSerializer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.TimeZone
import kotlin.reflect.typeOf
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registry.SerializerRegistry

@RunWith(RobolectricTestRunner::class)
class JwtAndTimeUtilsTest {

    @Test
    fun theDeviceTokenIsSignedWithTheConfiguredSecret() {
        AppSettings.jwtSecret = "test-secret"
        val token = JwtAndTimeUtils.createJwt("device-1")

        // A compact JWT has three dot-separated parts and uses unpadded base64url, hence no '='
        // anywhere.
        assertEquals(3, token.split(".").size)
        assertFalse(token.contains("="))
        val jwt = JWT.require(Algorithm.HMAC256("test-secret")).build().verify(token)
        assertEquals("device-1", jwt.getClaim("did").asString())
        assertEquals("HS256", jwt.algorithm)
        assertEquals("JWT", jwt.type)
        // The empty catch is the passing path. Reaching the throw means a different key verified
        // the token.
        try {
            JWT.require(Algorithm.HMAC256("other-secret")).build().verify(token)
            throw AssertionError("verified under another secret")
        } catch (expected: SignatureVerificationException) {
        }
    }

    @Test
    fun timesAndDurationsAreFormatted() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val instant = 1_700_000_000_000L // 2023-11-14 22:13:20 UTC
            assertEquals("22:13", JwtAndTimeUtils.formatHourMinute(instant))
            assertEquals("11-14 22:13", JwtAndTimeUtils.formatMonthDayTime(instant))
            assertEquals("2023-11-14", JwtAndTimeUtils.formatDate(instant))
            // 3,723,000 ms is 3723 s, that is 1 h 2 min 3 s. 65,000 ms has no hours and is shown
            // as minutes and seconds only.
            assertEquals("01:02:03", JwtAndTimeUtils.formatDuration(3_723_000))
            assertEquals("01:05", JwtAndTimeUtils.formatDuration(65_000))
            // splitDuration returns hours, minutes and seconds as two-digit strings: 90 s becomes
            // 00, 01, 30.
            assertArrayEquals(arrayOf("00", "01", "30"), JwtAndTimeUtils.splitDuration(90_000))
            // isSameDay compares against today, so the current time matches while the fixed
            // instant does not. The time left in today must fall between zero and one day of
            // milliseconds.
            assertTrue(JwtAndTimeUtils.isSameDay(System.currentTimeMillis()))
            assertFalse(JwtAndTimeUtils.isSameDay(instant))
            assertTrue(JwtAndTimeUtils.millisUntilEndOfDay() in 0..86_400_000)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aBindingEndsTheStreamAtItsLifecycleEvent() {
        val lifecycle = BehaviorSubject.create<String>()
        val source = PublishSubject.create<Int>()
        // Trace: after start, 1 reaches both streams. stop ends the first. 2 reaches only the
        // second, whose function mapped start to destroy. destroy ends the second, and 3 reaches
        // neither.
        val untilStop = source.compose(JwtAndTimeUtils.bindUntilEvent<Int, String>(lifecycle, "stop")).test()
        val untilCorresponding = source.compose(
            JwtAndTimeUtils.bindUntilLifecycle<Int, String>(lifecycle) { if (it == "start") "destroy" else "stop" }
        ).test()

        lifecycle.onNext("start")
        source.onNext(1)
        lifecycle.onNext("stop")
        source.onNext(2)
        lifecycle.onNext("destroy")
        source.onNext(3)

        untilStop.assertValues(1).assertComplete()
        untilCorresponding.assertValues(1, 2).assertComplete()
    }

    @Test
    fun serializersAreFoundByType() {
        // A nullable value type gives the map a NullableSerializer for its values. Int with the
        // flag false finds no serializer. wrapArray keeps all four elements.
        val map = JwtAndTimeUtils.serializerForType(SerializerRegistry(), typeOf<Map<String, String?>>(), true) as LinkedHashMapSerializer<*, *>
        assertTrue(map.valueSerializer is NullableSerializer<*>)
        assertNull(JwtAndTimeUtils.serializerForType(SerializerRegistry(), typeOf<Int>(), false))
        assertEquals(4, JwtAndTimeUtils.wrapArray(intArrayOf(1, 2, 3, 4)).size)
    }
}
