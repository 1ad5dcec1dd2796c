package app.sharedflow.internal

import kotlin.jvm.JvmField
import yc.z_2

/**
 * One shared instance, so it can be compared by identity.
 */
@JvmField
val NULL_TOKEN = z_2("NULL")
