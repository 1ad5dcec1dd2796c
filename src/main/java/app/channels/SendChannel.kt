/*
 * Write side of a channel: suspending or immediate send, closing with an optional cause, a close
 * callback and a fullness flag.
 */
package app.channels

public interface SendChannel<in E> {

    public suspend fun send(element: E)

    public fun trySend(element: E): Any

    public fun close(cause: Throwable?): Boolean

    public fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

    public val isFull: Boolean
}
