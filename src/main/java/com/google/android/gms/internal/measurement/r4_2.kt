/*
 * Every method is a stateless static call that either joins text, through string templates or
 * StringBuilder appends, or folds one value's hash into a running total, so callers can use them
 * in any order.
 */
package com.google.android.gms.internal.measurement

/**
 * The outlined toString/hashCode steps the code calls under this name (string building: the parts
 * are appended in the order given; hashing: (hash + value hash) * multiplier).
 */
object r4_2 {
    /**
     * Appends onto the caller's builder, so that builder keeps the text afterwards; a null part
     * appears as "null".
     */
    @JvmStatic
    fun n(builder: StringBuilder, first: Any?, second: Any?): String =
        builder.append(first).append(second).toString()

    @JvmStatic
    fun n(prefix: String?, value: Any?, suffix: Any?): String = prefix + value + suffix

    /**
     * A null value adds 0: hash 1, value hash 5 and multiplier 31 give (1 + 5) * 31 = 186.
     */
    @JvmStatic
    fun f(value: Any?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun l(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    @JvmStatic
    fun k(prefix: String, suffix: String, value: Any?): String = prefix + value + suffix

    /**
     * The value comes first in the arguments but still lands between prefix and suffix.
     */
    @JvmStatic
    fun j(value: Long, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun p(prefix: String, value: Any?, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    @JvmStatic
    fun i(value: Int, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun m(builder: StringBuilder, value: Int, suffix: Char): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun h(index: Int, size: Int, indexLabel: String, sizeLabel: String): String = indexLabel + index + sizeLabel + size

    @JvmStatic
    fun o(builder: StringBuilder, key: String?, separator: String, value: String?): String =
        builder.append(key).append(separator).append(value).toString()
}
