/*
 * Wraps one of thirty static calls behind a no-argument function. The constructor stores an
 * integer selector and two untyped arguments. `invoke` casts both arguments to the types the
 * selected call expects and returns that call's result. Nothing runs until `invoke` is called, and
 * every `invoke` runs the selected call again.
 */
package app.lambdas2

import android.content.Context
import android.graphics.BitmapFactory
import cache.CacheEntry
import com.braze.enums.DataStoreKey
import com.braze.storage.DataStoreProvider
import com.braze.storage.ServerConfigDataStoreProvider
import com.braze.storage.a2_2
import com.braze.storage.a3_2
import com.braze.storage.b1_2
import com.braze.storage.f3_2
import com.braze.storage.k3_2
import com.braze.storage.n0_2
import com.braze.storage.o2_2
import com.braze.storage.p_2
import com.braze.storage.r2_2
import com.braze.storage.t3_2
import com.braze.storage.v1_2
import com.braze.storage.v2_2
import com.braze.storage.v3_2
import com.braze.storage.w2_2
import com.braze.storage.x1_2
import com.braze.support.BrazeImageUtils
import datastore.StoreValue
import events.ValueEvent
import java.net.URL
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/** Deferred call into Braze storage or image helpers, selected by [kind]. */
class BrazeStorageThunk(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {
    /**
     * Arguments are checked only when `invoke` runs, so a mismatched `first` or `second` fails
     * there with a cast error rather than at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 to 5 and 7 take a `DataStoreKey` first, and in 0 to 2 and 4 to 5 the second cast
        // is nullable, so a null `second` passes through; kind 3 instead takes the provider itself
        // and a non-null `String`.
        0 -> DataStoreProvider.i(first as DataStoreKey, second as Boolean?)
        1 -> DataStoreProvider.g(first as DataStoreKey, second as String?)
        2 -> DataStoreProvider.l(first as DataStoreKey, second as Float?)
        3 -> DataStoreProvider.c(first as DataStoreProvider, second as String)
        4 -> DataStoreProvider.h(first as DataStoreKey, second as Long?)
        5 -> DataStoreProvider.f(first as DataStoreKey, second as Int?)
        6 -> DataStoreProvider.Companion.a(first as String, second as StoreValue)
        7 -> ServerConfigDataStoreProvider.Companion.f(first as DataStoreKey, second as ArrayList<*>)
        // Kinds 8 to 14, 16 and 19 to 23 all pair a `Context` with an instance of the same class
        // whose static `a` is called.
        8 -> a2_2.a(first as Context, second as a2_2)
        9 -> a3_2.a(first as Context, second as a3_2)
        10 -> b1_2.a(first as Context, second as b1_2)
        11 -> com.braze.storage.e_2.a(first as Context, second as com.braze.storage.e_2)
        12 -> f3_2.a(first as Context, second as f3_2)
        13 -> k3_2.a(first as Context, second as k3_2)
        14 -> com.braze.storage.m_2.a(first as Context, second as com.braze.storage.m_2)
        // Kind 15 is the only branch that hands `first` on without any cast.
        15 -> n0_2.a(first, second as CacheEntry)
        16 -> o2_2.a(first as Context, second as o2_2)
        // `p_2.a` is overloaded, and the cast types decide which overload runs: kind 17 takes an
        // `ObjectRef` and a `p_2`, kind 18 two sets; kinds 25 and 26 select between `x1_2.a`
        // overloads the same way.
        17 -> p_2.a(first as Ref.ObjectRef<*>, second as p_2)
        18 -> p_2.a(first as Set<*>, second as Set<*>)
        19 -> r2_2.a(first as Context, second as r2_2)
        20 -> t3_2.a(first as Context, second as t3_2)
        21 -> v1_2.a(first as Context, second as v1_2)
        22 -> v2_2.a(first as Context, second as v2_2)
        23 -> v3_2.a(first as Context, second as v3_2)
        24 -> w2_2.a(first as String, second as Set<*>)
        25 -> x1_2.a(first as x1_2, second as com.braze.models.k_2)
        26 -> x1_2.a(first as x1_2, second as Set<*>)
        // The callback receives the event's `value` rather than the event, and its own result is
        // discarded so this branch yields `Unit`.
        27 -> { (first as Function1<Any?, Any?>).invoke((second as ValueEvent).value); Unit }
        // Any kind outside 0 to 28, negatives included, falls to the last branch, which requires a
        // `String` and an `Exception`.
        28 -> BrazeImageUtils.t(first as URL, second as BitmapFactory.Options)
        else -> BrazeImageUtils.j(first as String, second as Exception)
    }
}
