/*
 * Groups unrelated static helpers: MAC-signed JWT creation, RxJava lifecycle bindings, URL
 * decoding, array wrapping, timestamp and duration formatting, serializer lookup, hash smearing
 * and system-property reads. An instance also serves as a ValueFactory and an EntryCache. The
 * helpers need no particular call order and keep no shared state between calls. Each date helper
 * builds its own SimpleDateFormat per call, so no formatter is shared across threads. All dates
 * use the device's default time zone.
 */
package app.util

import android.text.TextUtils
import android.util.Base64

import builtins.NullableSerializers

import cache.EntryCache

import collection.ArrayView

import com.auth0.jwt.exceptions.SignatureGenerationException

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import jwt.MacSigningAlgorithm

import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.serialization.SerializersCacheKt

import lifecycle.EventFilter
import lifecycle.EventsMatchCombiner
import lifecycle.LifecycleBinding
import lifecycle.LifecycleFunctions

import model.CacheEntry

import registry.SerializerRegistry

import serial.SerializerResolver
import serial.ValueSerializer

import token.JwtParts

import typeinfo.TypeClasses

class JwtAndTimeUtils : ValueFactory, EntryCache {

    /**
     * Each call returns a new empty LinkedHashSet, so elements added later keep insertion order.
     */
    override fun construct(): Any {
        return LinkedHashSet<Any?>()
    }

    override fun put(key: String, entry: CacheEntry) {}

    override fun get(key: String): CacheEntry? {
        return null
    }

    override fun release() {}

    companion object {
        @JvmField
        var enabled = false

        /**
         * Builds a signed JWT that carries the given value as the "did" claim.
         */
        @JvmStatic
        fun createJwt(did: String): String {
            // The header starts from alg/typ defaults and is copied into headers below, where alg
            // is replaced by the signing algorithm's own header name.
            val headerDefaults = HashMap<String, Any?>()
            headerDefaults["alg"] = "HS256"
            headerDefaults["typ"] = "JWT"
            val allClaims = HashMap<String, Any?>()
            HashMap<String, Any?>()
            val headers = HashMap<String, Any?>(headerDefaults)
            allClaims["did"] = did
            val algorithm = MacSigningAlgorithm()
            // This overwrites the default so the header names the algorithm that actually signs
            // below.
            headers["alg"] = algorithm.headerAlgorithm
            headers["typ"] = "JWT"
            // JwtParts supplies the header and claim JSON strings that are encoded next.
            val parts = JwtParts(algorithm, headers, allClaims)
            // The signing input is base64url(header) + "." + base64url(payload) without padding,
            // the JWT compact form. Android Base64 inserts line breaks unless NO_WRAP is set, so
            // newlines are stripped.
            val content = String.format(
                "%s.%s",
                Base64.encodeToString(
                    parts.headerJson.toByteArray(StandardCharsets.UTF_8),
                    Base64.URL_SAFE or Base64.NO_PADDING
                ),
                Base64.encodeToString(
                    parts.payloadJson.toByteArray(StandardCharsets.UTF_8),
                    Base64.URL_SAFE or Base64.NO_PADDING
                )
            ).replace("\n", "")
            // The MAC is computed over the exact UTF-8 bytes of this dot-joined text, so changing
            // encoding or part order changes the signature.
            val contentBytes = content.toByteArray(StandardCharsets.UTF_8)
            val signature: ByteArray
            try {
                // Mac and key spec use the same algorithm name. An unknown name or an unusable key
                // surfaces as SignatureGenerationException, with the cause kept.
                val mac = Mac.getInstance(algorithm.macAlgorithm)
                mac.init(SecretKeySpec(algorithm.secret, algorithm.macAlgorithm))
                signature = mac.doFinal(contentBytes)
            } catch (e: NoSuchAlgorithmException) {
                throw SignatureGenerationException(algorithm, e)
            } catch (e: InvalidKeyException) {
                throw SignatureGenerationException(algorithm, e)
            }
            // The result has three dot-separated parts: header, payload and signature, each
            // base64url without padding or newlines.
            return String.format(
                "%s.%s",
                content,
                Base64.encodeToString(signature, Base64.URL_SAFE or Base64.NO_PADDING)
            ).replace("\n", "")
        }

        /**
         * 参考默认的绑定规则，直到 View 销毁才解除绑定
         *
         * @param lifecycle
         */
        @JvmStatic
        fun <T, R : Any> bindUntilLifecycle(
            lifecycle: BehaviorSubject<R>?,
            correspondingEvents: Function<R, R>
        ): LifecycleBinding<T> {
            // A null subject is rejected with NullPointerException before any stream is built.
            if (lifecycle == null) {
                throw NullPointerException("lifecycle == null")
            }
            // share() gives both branches below one common subscription to the subject.
            val shareLifecycle =
                lifecycle.share()
            // The first event, mapped through correspondingEvents, is paired with each later
            // event. EventsMatchCombiner judges each pair, errors are replaced by resumeOnError,
            // and only results accepted by LifecycleFunctions.isTrue pass. So the binding signals
            // when a later event matches the target derived from the first one.
            val bindLifecycle =
                Observable.combineLatest(
                    shareLifecycle.take(1L).map(correspondingEvents),
                    shareLifecycle.skip(1L),
                    EventsMatchCombiner<R>()
                ).onErrorReturn(LifecycleFunctions.resumeOnError)
                    .filter(LifecycleFunctions.isTrue)
            // LifecycleBinding wraps this signal stream as the unbind trigger.
            return LifecycleBinding(
                bindLifecycle
            )
        }

        /**
         * 指定解绑时机
         *
         * @param lifecycle
         */
        @JvmStatic
        fun <T, R : Any> bindUntilEvent(
            lifecycle: BehaviorSubject<R>?,
            event: R?
        ): LifecycleBinding<T> {
            // Both arguments are required, and either null throws NullPointerException naming it.
            if (lifecycle == null) {
                throw NullPointerException("lifecycle == null")
            }
            if (event == null) {
                throw NullPointerException("event == null")
            }
            // Unlike bindUntilLifecycle, no start event is mapped. The subject is filtered
            // directly by EventFilter for the given event.
            val bindToLifecycle =
                lifecycle.filter(EventFilter(event))
            return LifecycleBinding(
                bindToLifecycle
            )
        }

        @JvmStatic
        fun urlDecode(value: String): String {
            // This decodes form-style text: %XX sequences become UTF-8 bytes and '+' becomes a
            // space, so "a%20b+c" becomes "a b c". UTF-8 is always supported, so the catch only
            // rewraps a checked exception. A malformed escape such as "%zz" throws
            // IllegalArgumentException, which is not caught.
            return try {
                URLDecoder.decode(value, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("Error decoding url", e)
            }
        }

        /**
         * Wraps a Java array together with its class and length.
         */
        @JvmStatic
        fun wrapArray(array: Any): ArrayView<Any?> {
            // Array.getLength handles primitive and object arrays alike, and a non-array argument
            // throws IllegalArgumentException.
            val size: Int = java.lang.reflect.Array.getLength(array)
            val arrayClass: Class<*> = array.javaClass
            return ArrayView(
                arrayClass,
                array,
                size
            )
        }

        /*
         * 将时间戳转换为时间
         */
        @JvmStatic
        fun formatHourMinute(s: Long): String {
            // The 24-hour clock is used in the default zone, so 0L shows as 08:00 on a device set
            // to UTC+8.
            val sdf = SimpleDateFormat("HH:mm")
            val date = Date(s)
            return sdf.format(date)
        }

        /**
         * 将毫秒数转换为hh:mm:ss或者mm:ss格式
         */
        @JvmStatic
        fun formatDuration(mss: Long): String {
            // Milliseconds are split into whole days, then hours, minutes and seconds of the
            // remainder, each by integer division. Days are dropped from the text, so 90,061,000
            // ms (1 d 1 h 1 m 1 s) prints 01:01:01.
            val days = mss / (1000 * 60 * 60 * 24)
            val hours = (mss - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val minutes =
                (mss - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
            var strHour = ""
            // The hour field is omitted when zero, so 65,000 ms gives 01:05, while 3,665,000 ms
            // gives 01:01:05.
            if (hours != 0L) {
                strHour = if (hours < 10) "0$hours" else "$hours"
            }
            val strMinute = if (minutes < 10) "0$minutes" else "$minutes"
            // Leftover milliseconds below one second are truncated, so 1,999 ms shows as 00:01.
            val strSecond = (mss - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000
            val secondValue = if (strSecond < 10) "0$strSecond" else "$strSecond"
            return (if (!TextUtils.isEmpty(
                    strHour
                )
            ) "$strHour:"
            else "") + strMinute + ":" + secondValue
        }

        @JvmStatic
        fun splitDuration(mss: Long): Array<String> {
            val days = mss / (1000 * 60 * 60 * 24)
            val hours = (mss - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val minutes =
                (mss - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
            // Unlike formatDuration, the hour is always present, as "00" when zero, so 65,000 ms
            // gives ["00","01","05"]. Days are still discarded.
            val strHour = if (hours == 0L) "00" else if (hours < 10) "0$hours" else "$hours"
            val strMinute = if (minutes < 10) "0$minutes" else "$minutes"
            val strSecond = (mss - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000
            val secondValue = if (strSecond < 10) "0$strSecond" else "$strSecond"
            return arrayOf(strHour, strMinute, secondValue)
        }

        @JvmStatic
        fun millisUntilEndOfDay(): Long {
            // Today's date plus 23:59:59 is parsed back to epoch millis, giving the time left
            // until the last whole second of the day. At 23:00:00 it is 3,599,000, and during the
            // final second it is slightly negative.
            val endOfDay = SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 23:59:59"
            val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val endOfDayMillis: Long
            val currentTimeMillis: Long
            try {
                endOfDayMillis = timeFormat.parse(endOfDay).getTime()
                currentTimeMillis = System.currentTimeMillis()
            } catch (e: ParseException) {
                // A parse failure is printed and reported as 0 rather than thrown.
                e.printStackTrace()
                return 0L
            }
            return endOfDayMillis - currentTimeMillis
        }

        /**
         * 由时间戳格式化时间
         *
         * @param timeStamp 时间戳
         * @return 格式为 MM-dd HH:mm
         */
        @JvmStatic
        fun formatMonthDayTime(timeStamp: Long?): String? {
            //特点,时间戳的格式必须是长整形的,否则时间转换不对应！！！
            val simpleDateFormat = SimpleDateFormat("MM-dd HH:mm")
            // A null timestamp throws NullPointerException here. The output has no year, so the
            // same day in different years prints alike.
            val date = Date(timeStamp!!)
            return simpleDateFormat.format(date)
        }

        /**
         * 由时间戳格式化时间
         *
         * @param timeStamp 时间戳
         * @return 格式为 yyyy-MM-dd
         */
        @JvmStatic
        fun formatDate(timeStamp: Long?): String? {
            //特点,时间戳的格式必须是长整形的,否则时间转换不对应！！！
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            // The timestamp must be non-null. The day depends on the default zone, so one instant
            // can print as different dates on devices in different zones.
            val date = Date(timeStamp!!)
            return simpleDateFormat.format(date)
        }

        //time为时间戳（long整型格式）
        @JvmStatic
        fun isSameDay(time: Long): Boolean {
            val now = System.currentTimeMillis()
            val date1 = Date(now)
            val date2 = Date(time)
            // 设定日期格式
            val sDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            // Both instants are reduced to local yyyyMMdd text and compared, so this checks the
            // calendar day, not a 24-hour span: 23:59 and 00:01 the next day give false.
            val anotherDay = sDateFormat.format(date1)
            val otherDay = sDateFormat.format(date2)
            return anotherDay == otherDay
        }

        /**
         * Looks up a serializer for the given type, first in the caches and then in the registry.
         */
        @JvmStatic
        fun serializerForType(
            module: SerializerRegistry,
            type: KType,
            failOnMissingTypeArgSerializer: Boolean
        ): ValueSerializer<Any?>? {
            // Only the classifier is taken here; nullability and type arguments are handled
            // separately below.
            val kclass: KClass<Any> = TypeClasses.kclassOf(type)
            val isNullable = type.isMarkedNullable
            // Each argument needs a concrete type, so a star projection such as List<*> fails with
            // IllegalArgumentException.
            val typeArguments = type.arguments.map { projection ->
                requireNotNull(projection.type) {
                    "Star projections in type arguments are not allowed, but had $type"
                }
            }
            // Four caches are chosen between by two conditions: whether the type has arguments and
            // whether it is marked nullable.
            val cachedSerializer: ValueSerializer<Any?>?
            if (typeArguments.isEmpty()) {
                cachedSerializer = if (!isNullable) {
                    SerializersCacheKt.SERIALIZERS_CACHE.get(kclass)
                } else {
                    SerializersCacheKt.SERIALIZERS_CACHE_NULLABLE.get(kclass)
                }
            } else {
                val cached = if (!isNullable) {
                    SerializersCacheKt.PARAMETRIZED_SERIALIZERS_CACHE.get(kclass, typeArguments)
                } else {
                    SerializersCacheKt.PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE.get(kclass, typeArguments)
                }
                // When the flag is true, a failed cache lookup falls through to the registry path.
                // When it is false, any cached failure ends the lookup with null.
                if (failOnMissingTypeArgSerializer) {
                    cachedSerializer =
                        if (cached.isFailure) null else cached.getOrNull() as ValueSerializer<Any?>?
                } else {
                    if (cached.exceptionOrNull() != null) {
                        return null
                    }
                    cachedSerializer = cached.getOrNull() as ValueSerializer<Any?>?
                }
            }
            // A cache hit is returned as is, skipping the registry entirely.
            if (cachedSerializer != null) {
                return cachedSerializer
            }
            val serializer: ValueSerializer<Any?>?
            if (typeArguments.isEmpty()) {
                // Non-generic types fall back to the registry's contextual serializer with no
                // argument serializers.
                serializer = module.contextualSerializer(kclass, emptyList())
            } else {
                // Argument serializers are resolved first, and a null result aborts the whole
                // lookup.
                val argumentSerializers = SerializerResolver.argumentSerializers(
                    module,
                    typeArguments,
                    failOnMissingTypeArgSerializer
                ) ?: return null
                // A built-in parametrized serializer takes precedence, and the registry's
                // contextual one is consulted only when there is none.
                serializer = SerializerResolver.builtinParametrizedSerializer(kclass, typeArguments, argumentSerializers)
                    ?: module.contextualSerializer(kclass, argumentSerializers)
            }
            if (serializer == null) {
                return null
            }
            // Registry lookups use the class alone. For a nullable type such as Foo?, the
            // serializer found for Foo is wrapped by NullableSerializers.
            return if (isNullable) NullableSerializers.wrap(serializer) else serializer
        }

        /**
         * Scrambles the bits of a hash code.
         */
        @JvmStatic
        fun smear(hashCode: Int): Int {
            // The code multiplies by a constant, rotates left 15 bits, then multiplies again,
            // spreading low-bit differences into high bits. Long products truncated to Int equal
            // 32-bit wrapping multiplication. smear(0) is 0.
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun smearedHash(value: Any?): Int {
            // A null value is smeared as hash 0, so it collides with any value whose hashCode is
            // 0.
            return smear(value?.hashCode() ?: 0)
        }

        /**
         * Reads an Android system property through reflection; returns null on any failure.
         */
        @JvmStatic
        fun getSystemProperty(key: String?): String? {
            return try {
                // android.os.SystemProperties is a hidden platform class reached by reflection.
                // Its get method is static, so the receiver passed to invoke is ignored.
                val clazz = Class.forName("android.os.SystemProperties")
                clazz.getMethod("get", String::class.java).invoke(clazz, key) as String?
            } catch (e: Exception) {
                null
            }
        }
    }
}
