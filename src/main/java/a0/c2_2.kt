/*
 * Two-mode function object chosen by h. Mode 0 clamps a counter read from the d2_2 into the range
 * 0..i. It then runs a b2_2, built from the negated value, on the incoming scope. Mode 1 finds or
 * creates a u3.b_2 in the tracker's map under key i and adds the ids of the given items to it.
 */
package a0

import java.util.Collections
import kotlin.jvm.internal.Lambda

class c2_2 private constructor(
    @JvmField val h: Int,
    @JvmField val i: Int,
    @JvmField val j: Any?,
    @JvmField val k: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Mode 0 constructor: j holds the series, k the placeable, and i is the upper clamp bound.
     */
    constructor(series: d2_2, offset: Int, placeable: j2.b1_2) : this(0, offset, series, placeable)

    /**
     * Mode 1 constructor: i is the map key, j the item array and k the options whose a and b are
     * applied below.
     */
    constructor(key: Int, items: Array<p3.i_2>, options: p3.e_2) : this(1, key, items, options)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        if (this.h == 0) {
            val scope = o as j2.a1_2
            val series = this.j as d2_2
            // Current scroll position clamped to 0..offset
            var intValue: Int = series.o.a.intValue
            if (intValue < 0) {
                intValue = 0
            }
            val offset = this.i
            if (intValue > offset) {
                intValue = offset
            }
            // Example: with offset 100, a raw value of 150 clamps to 100 and gives distance -100.
            // A raw value of -5 clamps to 0 and gives distance 0.
            val distance = -intValue
            val start: Int
            val end: Int
            // When p is set the negated value goes into the end slot, otherwise into the start
            // slot; the other slot stays 0.
            if (series.p) {
                start = 0
                end = distance
            } else {
                start = distance
                end = 0
            }
            val placement = b2_2(this.k as j2.b1_2, start, end, 0)
            // The scope flag is raised only for the duration of the b2_2 call and lowered right
            // after it returns.
            scope.a = true
            placement.invoke(scope)
            scope.a = false
            return Unit
        } else {
            val tracker = o as p3.w_2
            val items = this.j as Array<p3.i_2>
            val dimension = this.k as p3.e_2
            val id: Int = this.i
            val helpers = tracker.b
            // Look up the chain helper for this id, creating it on first use
            var element = helpers.get(id) as t3.d_2?
            if (element == null) {
                val series = u3.b_2(tracker)
                element = series
                // New entries start with U 0.5 and V 1, but V is overwritten with the options' a
                // further down on every call.
                series.U = 0.5f
                series.V = 1
                element.a = id
                helpers.put(id, element)
            }
            val series = element as u3.b_2
            val ids = ArrayList<Any?>(items.size)
            for (item in items) {
                ids.add(item.a)
            }
            val idArray = ids.toTypedArray()
            // Every call adds the current ids to T; nothing here removes ids added by earlier
            // calls.
            Collections.addAll(series.T, *idArray)
            val first = dimension.a
            val second = dimension.b
            series.V = first
            series.a()
            // When b is non-null the item array must hold at least one item, because the first
            // item's id is looked up in the tracker.
            if (second != null) {
                tracker.a(items[0].a).f = second
            }
            return Unit
        }
    }
}
