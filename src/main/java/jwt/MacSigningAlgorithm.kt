package jwt

import com.auth0.jwt.algorithms.Algorithm
import com.auth0.jwt.interfaces.DecodedJWT
import config.AppSettings

/** HS256 (HMAC with SHA-256) under the secret set in [AppSettings.jwtSecret]; none is built in. */
class MacSigningAlgorithm : Algorithm("HS256", "HmacSHA256") {
    val headerAlgorithm: String
        get() = name

    val macAlgorithm = "HmacSHA256"

    val secret: ByteArray = AppSettings.jwtSecret.toByteArray(Charsets.UTF_8)

    override fun verify(jwt: DecodedJWT) = HMAC256(secret).verify(jwt)

    override fun sign(contentBytes: ByteArray): ByteArray = HMAC256(secret).sign(contentBytes)
}
