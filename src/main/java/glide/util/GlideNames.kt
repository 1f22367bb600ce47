/*
 * Static helpers shared by callers. They turn small integer codes into names or bundle keys, join
 * values into strings with `StringBuilder`, read a parcelable from a `Bundle`, build exceptions
 * and create a Kotlin property reference. The helpers hold no state. The alias functions after the
 * marker comment only forward to the helpers above them, or to `TextFormat`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package glide.util

import app.callbacks.s_2
import android.net.Uri
import android.os.Bundle
import app.bundle.util.AppUtils
import format.TextFormat
import kotlin.KotlinNothingValueException
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet

object GlideNames {

    @JvmStatic
    fun normalizeIndex(index: Int): Int = when (index) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun accountSelectionKey(state: Int): String = when (state) {
        1 -> "account_selection_token"
        2 -> "account_selection_state"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun getFromEnd(index: Int, list: ArrayList<*>): Any? = list[list.size - index]

    @JvmStatic
    fun getParcelable(requestKey: String, result: Bundle, source: Bundle, key: String, clazz: Class<*>): Any? =
        AppUtils.getParcelableCompat(source, clazz, key)

    @JvmStatic
    fun concatWithChar(suffix: Char, prefix: String, middle: String): String =
        StringBuilder(prefix).append(middle).append(suffix).toString()

    @JvmStatic
    fun concatInt(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()

    @JvmStatic
    fun concatInt2(value: Int, text: String, sb: StringBuilder): String {
        sb.append(text)
        sb.append(value)
        return sb.toString()
    }

    @JvmStatic
    fun concatLong(value: Long, prefix: String): String = StringBuilder(prefix).append(value).toString()

    @JvmStatic
    fun concatUri(uri: Uri?, prefix: String): String = StringBuilder(prefix).append(uri).toString()

    @JvmStatic
    fun concatStrings3(valueA: String, valueB: String?, valueC: String?, valueD: String?): String =
        StringBuilder(valueA).append(valueB).append(valueC).append(valueD).toString()

    @JvmStatic
    fun concatString2(prefix: String, suffix: String?, error: Throwable?): String =
        StringBuilder(prefix).append(error).append(suffix).toString()

    @JvmStatic
    fun concatStrings(prefix: String, sb: StringBuilder?): String = StringBuilder(prefix).append(sb as Any?).toString()

    @JvmStatic
    fun concatString(prefix: String, first: Any?, separator: String?, second: Any?): String =
        StringBuilder(prefix).append(first).append(separator).append(second).toString()

    @JvmStatic
    fun appendStrings(sb: StringBuilder, flag: Boolean, suffix: String?): String {
        sb.append(flag)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun newBuilderIntStrings(value: Int, prefix: String, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    @JvmStatic
    fun newBuilderLongStrings(value: Long, prefix: String, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    @JvmStatic
    fun putCacheEntry(map: LinkedHashMap<String, Any?>, key: String, entry: Any?): LinkedHashSet<Any?> {
        map.put(key, entry)
        return LinkedHashSet()
    }

    @JvmStatic
    fun notSupported(message: String): KotlinNothingValueException {
        error(message)
        return KotlinNothingValueException()
    }

    @JvmStatic
    fun unhandledState(target: s_2, key: Int, flag: Boolean): NoWhenBranchMatchedException {
        target.W(key)
        target.q(flag)
        return NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun propertyReference(owner: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KProperty1<*, *> =
        factory.property1(PropertyReference1Impl(owner, name, signature, flags))

    @JvmStatic
    fun putPair(value: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
        map.put(key1, value)
        map.put(key2, value2)
    }

    @JvmStatic
    fun appendAll(sb: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
        sb.append(first)
        sb.append(second)
        sb.append(third)
        sb.append(fourth)
    }

    @JvmStatic
    fun dataSourceName(value: Int): String = when (value) {
        1 -> "LOCAL"
        2 -> "REMOTE"
        3 -> "DATA_DISK_CACHE"
        4 -> "RESOURCE_DISK_CACHE"
        5 -> "MEMORY_CACHE"
        else -> "null"
    }

    @JvmStatic
    fun decodeStageName(value: Int): String = when (value) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }

    // The names the callers use for the steps above.

    @JvmStatic
    fun getParcelableOrDefault(requestKey: String, result: Bundle, source: Bundle, key: String, clazz: Class<*>): Any? =
        getParcelable(requestKey, result, source, key, clazz)

    /**
     * Like the helper it forwards to, this returns the exception instead of throwing it.
     */
    @JvmStatic
    fun throwUnhandledState(target: s_2, key: Int, flag: Boolean): NoWhenBranchMatchedException = unhandledState(target, key, flag)

    /**
     * Throws `IllegalStateException` through `notSupported` before any value comes back.
     */
    @JvmStatic
    fun throwUnsupported(message: String): KotlinNothingValueException = notSupported(message)

    @JvmStatic
    fun concatWithThrowable(prefix: String, suffix: String, error: Throwable?): String =
        TextFormat.concatWithThrowable(prefix, suffix, error)

    @JvmStatic
    fun concat(valueA: String, valueB: String?, valueC: String?, valueD: String?): String =
        concatStrings3(valueA, valueB, valueC, valueD)
}
