/*
 * Keeps four loosely typed fields whose meaning depends on which constructor ran, and its methods
 * cast them back to the types that constructor stored. The Context constructor builds a
 * connectivity monitor: a receiver registered for CONNECTIVITY_CHANGE is handed this object, and
 * updateState changes state under lock and notifies weakly held listeners. The graph constructor
 * backs the destination lookups findNode and findBestMatch. The array constructor backs
 * buildFromTemplate.
 */
package app.list.holders

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.SparseIntArray

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import app.collections.CollectionUtils
import app.connectivity.OnStateChange
import app.graph.GraphIterator
import app.navigation.Destination
import app.navigation.DestinationGraph
import app.navigation.DestinationMatch
import app.receivers.ConnectivityReceiver
import app.request.NavigationRequest
import app.sequences.SequenceUtils
import app.structures.IntKeyedArray

class ConnectivityMonitor {
    /**
     * Holds a main-looper Handler, a DestinationGraph, template segments, an ArrayList or a
     * SparseIntArray array, depending on the constructor.
     */
    @JvmField
    var mainHandler: Any? = null
    /**
     * Typed Cloneable so it can take the CopyOnWriteArrayList of weak listeners, an IntKeyedArray,
     * the IntArray of placeholder types or an ArrayList; every method casts it back.
     */
    @JvmField
    val listeners: Cloneable
    /**
     * The monitor for state in the Context constructor, but the format strings, a text or another
     * object in the other constructors; currentState and updateState assert it is non-null.
     */
    @JvmField
    var lock: Any? = null
    @JvmField
    var state = 0

    constructor(context: Context) {
        mainHandler = Handler(Looper.getMainLooper())
        listeners = CopyOnWriteArrayList<WeakReference<OnStateChange>>()
        lock = Any()
        state = 0
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // The receiver is given this monitor; state stays 0 until updateState stores a different
        // value.
        context.registerReceiver(ConnectivityReceiver(this, 2), intentFilter)
    }

    // Joins the template segments, filling each placeholder according to its type.
    fun buildFromTemplate(firstValue: Long, number: Int, secondValue: Long, text: String?): String {
        val formats = lock as Array<String>
        val builder = StringBuilder()
        var index = 0
        // Needs count+1 segments and count types and formats: with segments ["a=", ", b=", ""],
        // types [2, 1], formats ["%d", ""], count 2 and firstValue 5, the loop builds "a=5, b="
        // plus text. A type outside 1 to 4 adds nothing between its segments, and a null text
        // appends "null".
        while (true) {
            val count = state
            val segments = mainHandler as Array<String>
            if (index >= count) {
                return builder.append(segments[count]).toString()
            }
            builder.append(segments[index])
            val type = (listeners as IntArray)[index]
            if (type == 1) {
                builder.append(text)
            } else if (type == 2) {
                // Locale.US keeps the formatted digits and separators the same whatever the device
                // locale.
                builder.append(String.format(Locale.US, formats[index], firstValue))
            } else if (type == 3) {
                builder.append(String.format(Locale.US, formats[index], number))
            } else if (type == 4) {
                builder.append(String.format(Locale.US, formats[index], secondValue))
            }
            index++
        }
    }

    /**
     * Looks up id in this graph's node array, then optionally in child graphs, then in the parent,
     * passing the current graph as excluded so the recursion does not walk back into where it came
     * from.
     */
    fun findNode(id: Int, excluded: Destination?, match: Destination?, searchChildren: Boolean): Destination? {
        val graph = mainHandler as DestinationGraph
        val nodes = listeners as IntKeyedArray
        var found = nodes.get(id) as Destination?
        if (match != null) {
            if (found == match && found?.parent == match.parent) {
                return found
            }
            found = null
        } else if (found != null) {
            return found
        }
        // Stops at the first child graph other than excluded whose recursive search finds id; if
        // the iterator runs out, found is reset to null.
        if (searchChildren) {
            val iterator = SequenceUtils.constrainOnce(kotlin.jvm.internal.a_2(nodes, 6)).iterator()
            do {
                if (!iterator.hasNext()) {
                    found = null
                    break
                }
                val candidate = iterator.next() as Destination
                found = if (candidate is DestinationGraph && candidate != excluded) {
                    candidate.nodes.findNode(id, graph, match, true)
                } else {
                    null
                }
            } while (found == null)
        }
        // The parent receives this graph as excluded and the same searchChildren, so it may search
        // sibling graphs while skipping this one.
        if (found == null) {
            val parent = graph.parent
            if (parent != null && parent != excluded) {
                return parent.nodes.findNode(id, graph, match, searchChildren)
            }
            return null
        }
        return found
    }

    /**
     * Reads under the same lock that updateState writes under, so the caller sees the last stored
     * value.
     */
    fun currentState(): Int {
        synchronized(lock!!) {
            return state
        }
    }

    /**
     * Collects matchRequest results from every child except excluded and keeps the best through
     * CollectionUtils.bestOf, then runs bestOf again over current, that child match and, only when
     * searchParent is set, the parent's match with this graph excluded.
     */
    fun findBestMatch(
        current: DestinationMatch?,
        request: NavigationRequest,
        searchParent: Boolean,
        excluded: Destination?
    ): DestinationMatch? {
        val graph = mainHandler as DestinationGraph
        val matches = ArrayList<DestinationMatch>()
        val iterator = graph.iterator() as GraphIterator
        while (iterator.hasNext()) {
            val child = iterator.next() as Destination
            val childMatch = if (child != excluded) child.matchRequest(request) else null
            if (childMatch != null) {
                matches.add(childMatch)
            }
        }
        val bestChildMatch = CollectionUtils.bestOf(matches) as DestinationMatch?
        val parent = graph.parent
        return CollectionUtils.bestOf(
            kotlin.collections.c_2.Q(
                arrayOf(
                    current,
                    bestChildMatch,
                    if (parent != null && searchParent && parent != excluded) {
                        parent.matchRequestExcluding(request, graph)
                    } else {
                        null
                    }
                )
            )
        ) as DestinationMatch?
    }

    /**
     * Layout read by findNode and findBestMatch: the graph plus an empty IntKeyedArray, with lock
     * left null.
     */
    constructor(graph: DestinationGraph) {
        mainHandler = graph
        listeners = IntKeyedArray(0)
    }

    /**
     * Layout read by buildFromTemplate; count is the number of placeholders, one less than the
     * number of segments.
     */
    constructor(segments: Array<String>, types: IntArray, formats: Array<String>, count: Int) {
        mainHandler = segments
        listeners = types
        lock = formats
        state = count
    }

    constructor(count: Int, text: String?, first: ArrayList<*>, second: ArrayList<*>) {
        state = count
        lock = text
        mainHandler = first
        listeners = second
    }

    /**
     * Fills mainHandler with nine null SparseIntArray slots and starts state at 1.
     */
    constructor() {
        mainHandler = arrayOfNulls<SparseIntArray>(9)
        listeners = ArrayList<Any?>()
        lock = androidx.core.app.d_2(this)
        state = 1
    }

    companion object {
        @JvmField
        var instance: ConnectivityMonitor? = null
        @JvmField
        var handlerThread: HandlerThread? = null
        @JvmField
        var handler: Handler? = null

        /**
         * Synchronized on the companion, so concurrent first calls create and register only one
         * monitor; later calls ignore their context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ConnectivityMonitor =
            instance ?: ConnectivityMonitor(context).also { instance = it }

        // Stores the new state and notifies live listeners, dropping cleared references.
        @JvmStatic
        fun updateState(monitor: ConnectivityMonitor, newState: Int) {
            // Comparing and storing under the lock turns a repeated value into a no-op, so calling
            // updateState(m, 1) twice notifies once; listeners are called after the lock is
            // released.
            synchronized(monitor.lock!!) {
                if (monitor.state == newState) {
                    return
                }
                monitor.state = newState
            }
            @Suppress("UNCHECKED_CAST")
            val listeners = monitor.listeners as CopyOnWriteArrayList<WeakReference<OnStateChange>>
            // Iterating a CopyOnWriteArrayList walks a snapshot, so removing a cleared reference
            // mid-loop neither throws nor skips entries.
            for (reference in listeners) {
                val listener = reference.get()
                if (listener != null) {
                    listener.onStateChanged(newState)
                    continue
                }
                listeners.remove(reference)
            }
        }
    }
}
