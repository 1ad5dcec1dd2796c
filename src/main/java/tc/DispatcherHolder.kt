package tc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking work (requests). */
object DispatcherHolder {
    val io: CoroutineDispatcher = Dispatchers.IO
}
