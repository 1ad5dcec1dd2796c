/*
 * Holds one shared zero-length continuation array, so an empty resume result needs no new
 * allocation.
 */
package app.sharedflow.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField

object SharedFlowEmptyResumes {
    @JvmField
    val EMPTY_RESUMES = arrayOfNulls<Continuation<Unit>>(0)
}
