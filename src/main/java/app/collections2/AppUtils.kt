@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.collections2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlin.collections.builders.ListBuilder

/**
 * Kotlin's list factories under the names the decompiled code calls them by (R8 outlined them into one
 * holder). Only these library forms are here; the screen helpers R8 merged into the same holder
 * (promoBannerContainer, labeledFieldRow, ...) are not.
 */
object AppUtils {
    /** listOf(vararg). */
    @JvmStatic
    fun <T> listOfArgs(vararg items: T): List<T> = kotlin.collections.listOf(*items)

    /** listOf(*array) for callers that pass the array itself. */
    @JvmStatic
    @JvmName("listOfArray")
    fun <T> listOfArgs(items: Array<out T>): List<T> = kotlin.collections.listOf(*items)

    /** listOf(element): an immutable one-element list. */
    @JvmStatic
    fun <T> singletonListOf(item: T): List<T> = kotlin.collections.listOf(item)

    @JvmStatic
    fun <T> listOfSingle(item: T): List<T> = kotlin.collections.listOf(item)

    @JvmStatic
    fun <T> listOf(item: T): List<T> = kotlin.collections.listOf(item)

    /** arrayListOf(vararg). */
    @JvmStatic
    fun <T> arrayListOf(vararg items: T): ArrayList<T> = kotlin.collections.arrayListOf(*items)

    /** The failure of an indexed loop whose Int index overflowed (the stdlib's throwIndexOverflow, which is internal). */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** buildList's first step: an empty list builder (the stdlib's createListBuilder). */
    @JvmStatic
    fun <E> newListBuilder(): ListBuilder<E> = ListBuilder()

    /** buildList's last step: the builder frozen into the read-only list (the stdlib's build). */
    @JvmStatic
    fun <E> buildListBuilder(builder: ListBuilder<E>): List<E> = builder.build()

    /** One LiveData that takes every value of [first] and of [second], whichever comes last. */
    @JvmStatic
    fun <T> mergeLiveData(first: LiveData<T>, second: LiveData<T>): MediatorLiveData<T> {
        val merged = MediatorLiveData<T>()
        merged.addSource(first) { merged.value = it }
        merged.addSource(second) { merged.value = it }
        return merged
    }

    /** The point [distance] metres from [from] along [heading] degrees (maps-utils' SphericalUtil.computeOffset). */
    @JvmStatic
    fun offsetLatLng(from: LatLng, distance: Double, heading: Double): LatLng = SphericalUtil.computeOffset(from, distance, heading)

    /** Log.e with the failure. */
    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    /** Log.d of [format] filled with [value]. */
    @JvmStatic
    fun logDebug(value: Any?, tag: String, format: String) {
        Log.d(tag, String.format(format, value))
    }
}
