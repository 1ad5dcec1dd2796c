package app.sharedflow.internal

import kotlin.jvm.JvmField
import yc.Symbol

/**
 * One shared instance, so it can be compared by identity.
 */
@JvmField
val NULL_TOKEN = Symbol("NULL")
