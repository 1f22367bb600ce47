/*
 * Places a captured list of placeables into a ChartUpdateScope, and the constructor's kind decides
 * how. Each call casts its argument to the scope and walks items in index order. Kind 1 instead
 * expects item groups: it places each group's placeables at offsets read from the group, mirrors
 * them when the group asks for it, then adjusts them by the group's arrangement. An empty list
 * places nothing in every branch.
 */
package app.compose.layout

import checks.Checks
import app.compose.layout.b1_2
import listlayout.ItemGroup
import units.PackedSize

/**
 * Kind is fixed per instance, and items must match what that kind casts to, or the cast throws
 * ClassCastException.
 */
class ItemsLambda(private val kind: Int, private val items: ArrayList<*>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {

        // Kind 0 uses placeItem, kinds 2 to 4 use placeItemRelative, and kind 5 and every other
        // value use placeItemLayered, all at 0, 0.
        when (this.kind) {
            0 -> {
                val scope = p1 as ChartUpdateScope
                val size = items.size
                for (i in 0 until size) {
                    ChartUpdateScope.placeItem(scope, items[i] as b1_2, 0, 0)
                }
            }

            1 -> {
                val scope = p1 as ChartUpdateScope
                val size = items.size
                for (i in 0 until size) {
                    val item = items[i]
                    item as ItemGroup
                    val group = item
                    val placeables = group.placeables
                    // The reversed flag chooses both the mirrored axis and which placement call is
                    // used.
                    val measuredItem =
                        group.reversed
                    // Int.MIN_VALUE marks a group whose position is still unset, and the check
                    // runs before any of its placeables is placed.
                    if (group.position == Int.MIN_VALUE) Checks.fail("position() should be called first")
                    val placeableCount = placeables.size
                    for (i2 in 0 until placeableCount) {
                        val item2 = placeables[i2]
                        item2 as b1_2
                        val measuredItem2 = item2
                        // Offsets hold one pair per placeable, so placeable 1 reads offsets[2] and
                        // offsets[3].
                        val position = group.offsets[i2 * 2]
                        val position2 = group.offsets[(i2 * 2) + 1]
                        // packs x into the high and y into the low 32 bits
                        var m = (position.toLong() shl 32) or (position2.toLong() and 0xFFFFFFFFL)
                        // Mirroring maps v to position - v - size, using height when reversed and
                        // width otherwise; position 100, v 10 and size 30 give 60.
                        if (group.mirrored) {
                            // Only one half is rewritten: reversed groups keep x and mirror y,
                            // while the others mirror x and keep y.
                            m = ((if (measuredItem) (m shr 32).toInt() else group.position - (m shr 32).toInt() - (if (measuredItem) measuredItem2.height else measuredItem2.width)).toLong() shl 32) or
                                    ((if (measuredItem) group.position - (m and 0xFFFFFFFFL).toInt() - (if (measuredItem) measuredItem2.height else measuredItem2.width) else (m and 0xFFFFFFFFL).toInt()).toLong() and 0xFFFFFFFFL)
                        }
                        val d = PackedSize.offsetBy(m, group.arrangement)
                        // Reversed groups are placed with placeItemAt and all others with
                        // placeItemRelativeAt.
                        if (measuredItem) {
                            ChartUpdateScope.placeItemAt(scope, measuredItem2, d)
                        } else {
                            ChartUpdateScope.placeItemRelativeAt(scope, measuredItem2, d)
                        }
                    }
                }
            }

            2 -> {
                val scope = p1 as ChartUpdateScope
                val size = items.size
                for (i4 in 0 until size) {
                    ChartUpdateScope.placeItemRelative(scope, items[i4] as b1_2, 0, 0)
                }
            }

            3 -> {
                val scope = p1 as ChartUpdateScope
                val lastIndex = items.size - 1
                // An empty list gives lastIndex -1, so the loop is skipped; otherwise it visits
                // indices 0 through lastIndex inclusive.
                if (lastIndex >= 0) {
                    var i5 = 0
                    while (true) {
                        ChartUpdateScope.placeItemRelative(scope, items[i5] as b1_2, 0, 0)
                        if (i5 == lastIndex) {
                            break
                        }
                        i5++
                    }
                }
            }

            4 -> {
                val scope = p1 as ChartUpdateScope
                val size = items.size
                for (i7 in 0 until size) {
                    ChartUpdateScope.placeItemRelative(scope, items[i7] as b1_2, 0, 0)
                }
            }

            5 -> {
                val scope = p1 as ChartUpdateScope
                val size = items.size
                for (i8 in 0 until size) {
                    ChartUpdateScope.placeItemLayered(scope, items[i8] as b1_2, 0, 0)
                }
            }

            else -> {
                val scope = p1 as ChartUpdateScope
                val size = items.size
                for (i9 in 0 until size) {
                    ChartUpdateScope.placeItemLayered(scope, items[i9] as b1_2, 0, 0)
                }
            }
        }
        return Unit
    }
}
