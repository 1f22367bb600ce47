/*
 * Provides a base whose two untyped slots, first and second, hold different objects depending on
 * the constructor used, and each method casts the slots to the types it needs. The broadcast pair
 * keeps the receiver in first and a HostActivity in second. The menu, pair, text and fetcher
 * helpers expect other layouts, so a helper called on an instance built for another layout fails
 * at its cast.
 */
package app.flow9

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import app.broadcast.BroadcastHandler
import app.chat.compose.DispatchLambda
import app.host.HostActivity
import app.util.Fetcher
import app.util.FetcherFactory
import app.util.MenuWrapper
import app.util.TypeResolver
import java.io.File

abstract class BroadcastRegistrar : FetcherFactory {

    // Holds the receiver, context, text or flow, depending on the subclass.
    var first: Any? = null

    // Holds the host, wrapper map, pair buffer, data class or flow, depending on the subclass.
    var second: Any? = null

    /**
     * Mode 2 sets up the two-slot buffer that fillPair reuses; any other mode fills both slots,
     * with the second built from the first.
     */
    constructor(mode: Int) {
        when (mode) {
            2 -> second = IntArray(2)
            else -> {
                val events = com.bumptech.glide.e_2.d()
                first = events
                second = he0.a2_2.E(events, DispatchLambda(3, this, null))
            }
        }
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor(context: Context) {
        first = context
    }

    constructor(host: HostActivity) {
        second = host
    }

    abstract fun createIntentFilter(): IntentFilter

    abstract fun computeSizes(width: Int): IntArray

    abstract fun computeOffsets(width: Int): IntArray

    abstract fun getItemCount(): Int

    abstract fun refresh()

    abstract fun transform(holder: Any): Any


    fun register() {
        // Unregistering before registering stops the same receiver being registered twice; since
        // it leaves first null, a new BroadcastHandler is built on each call.
        unregister()
        val filter =
            createIntentFilter()
        // An empty filter returns with nothing registered, even if a receiver was active before
        // the call.
        if (filter.countActions() == 0) return
        if ((first as BroadcastHandler?) == null) first =
            BroadcastHandler(this, 5)
        (second as HostActivity).context.registerReceiver(first as BroadcastHandler, filter)
    }

    fun unregister() {
        val broadcastHandler = first as BroadcastHandler?
        if (broadcastHandler != null) {
            try {
                (second as HostActivity).context.unregisterReceiver(broadcastHandler)
            } catch (unused: IllegalArgumentException) {
                // The receiver was not registered.
            }
            first = null
        }
    }

    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item !is MenuWrapper) {
            return item
        }
        // The lookup held in second is created on first use and keyed by the original item, so
        // repeat calls for one item return the same wrapper.
        if ((second as w.c1_2<Any?, Any?>?) == null) {
            second = w.c1_2<Any?, Any?>(0)
        }
        var menuItem = (second as w.c1_2<Any?, Any?>).get(item) as MenuItem?
        if (menuItem == null) {
            menuItem = o.t_2(
                first as Context, item
            )
            (second as w.c1_2<Any?, Any?>).put(item, menuItem)
        }
        return menuItem
    }

    fun fillPair(start: Int, end: Int): IntArray? {
        // Negative or equal bounds give null; otherwise the one shared array is overwritten, so
        // (3, 7) returns [3, 7] and a later (1, 4) changes that same array.
        if (start < 0 || end < 0 || start == end) return null
        val pair = second as IntArray
        pair[0] = start
        pair[1] = end
        return pair
    }

    fun requireText(): String {
        val text = first as String?
        if (text == null) throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        return text
    }

    fun containsItem(item: Any): Boolean {
        return (first as he0.m1_2).l(item)
    }

    override fun createFetcher(types: TypeResolver): Fetcher {
        val dataClass = second as Class<*>
        return FileFetcher(
            first as Context,
            types.resolve(File::class.java, dataClass),
            types.resolve(Uri::class.java, dataClass),
            dataClass
        )
    }
}
