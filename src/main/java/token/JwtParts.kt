package token

import com.google.gson.Gson
import jwt.MacSigningAlgorithm

/** The JSON of a token's header (its "alg" named by the algorithm) and of its claims. */
class JwtParts(algorithm: MacSigningAlgorithm, headers: Map<String, Any?>, claims: Map<String, Any?>) {
    val headerJson: String = Gson().toJson(headers + ("alg" to algorithm.headerAlgorithm))

    val payloadJson: String = Gson().toJson(claims)
}
