// Stand-in for the translation service (gRPC com.gitkb.go.translate.Translate): translates word by word from a small word list.
package stubserver

import com.gitkb.go.translate.Translate.TranslateTextRequest
import com.gitkb.go.translate.Translate.TranslateTextResponse
import com.gitkb.go.translate.TranslateGrpc
import config.AppSettings
import io.grpc.InsecureServerCredentials
import io.grpc.Server
import io.grpc.Status
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.StreamObserver
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

object TranslateStub {
    // The app's port is always 8000, so each process serves on a loopback address of its own (127.x.y.z from its pid): runs side by side don't meet.
    private val HOST = ProcessHandle.current().pid().let { "127.${it shr 16 and 255}.${it shr 8 and 255}.${it and 255}" }

    private val words = mapOf(
        "fr" to mapOf("hello" to "bonjour", "goodbye" to "au revoir", "yes" to "oui", "no" to "non",
            "friend" to "ami", "love" to "amour", "good" to "bon", "night" to "nuit"),
        "es" to mapOf("hello" to "hola", "goodbye" to "adiós", "yes" to "sí", "no" to "no",
            "friend" to "amigo", "love" to "amor", "good" to "buena", "night" to "noche"),
        "de" to mapOf("hello" to "hallo", "goodbye" to "tschüss", "yes" to "ja", "no" to "nein",
            "friend" to "Freund", "love" to "Liebe", "good" to "gute", "night" to "Nacht")
    )

    private var server: Server? = null

    /** Serves on [HOST]:8000 and points the app's translation host there. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server == null) {
            server = OkHttpServerBuilder.forPort(InetSocketAddress(HOST, 8000), InsecureServerCredentials.create())
                .addService(Service).build().start()
        }
        AppSettings.translateHost = HOST
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.shutdownNow()?.awaitTermination(5, TimeUnit.SECONDS)
        server = null
    }

    /** Each word of the target language's list is replaced, the others kept; null for a language it has no list for. */
    fun translate(text: String, target: String): String? {
        val list = words[target] ?: return null
        return text.split(" ").joinToString(" ") { list[it.lowercase()] ?: it }
    }

    private object Service : TranslateGrpc.TranslateImplBase() {
        override fun translateText(request: TranslateTextRequest, responseObserver: StreamObserver<TranslateTextResponse>) {
            val text = translate(request.text, request.target)
            if (text == null) {
                responseObserver.onError(Status.INVALID_ARGUMENT.withDescription("No words for ${request.target}").asRuntimeException())
            } else {
                responseObserver.onNext(TranslateTextResponse.newBuilder().setText(text).build())
                responseObserver.onCompleted()
            }
        }
    }
}
