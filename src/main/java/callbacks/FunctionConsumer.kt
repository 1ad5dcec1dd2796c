/*
 * Adapts a Kotlin function to an RxJava Consumer; kind 0 routes through
 * ChattingAdapter.consumeWith, and any other kind calls handler directly.
 */
package callbacks

import com.cb.chat.adapter.ChattingAdapter
import io.reactivex.functions.Consumer

// FunctionConsumer: JVM Function1 -> io.reactivex.functions.Consumer
class FunctionConsumer(
    val kind: Int,
    val handler: (Any?) -> Unit
) : Consumer<Any> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> ChattingAdapter.consumeWith(t, handler)
            else -> handler.invoke(t)
        }
    }
}
