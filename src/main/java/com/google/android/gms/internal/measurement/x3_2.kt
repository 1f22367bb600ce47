package com.google.android.gms.internal.measurement

/** The outlined throw the code calls under this name: y(message) throws IllegalArgumentException(message). */
object x3_2 {
    @JvmStatic
    fun y(message: Any?): Nothing = throw IllegalArgumentException(message?.toString())
}
