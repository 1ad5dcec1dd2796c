/*
 * Holds Dispatchers.Main for work that must resume on the main thread.
 */
package yc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher. */
object MainDispatcherHolder {
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
