/*
 * Adapts a Kotlin lambda to RxJava's Consumer by calling it with each value.
 */
package app.store

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
