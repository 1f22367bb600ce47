/*
 * Lays children out in one horizontal row, each overlapping its neighbour by a fixed amount, and
 * picks whether later or earlier children draw on top by flipping the placement order.
 */
package com.evrilin.design.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

@Composable
internal fun StackLayout(
    modifier: Modifier = Modifier,
    overlap: Dp,
    nextOnTop: Boolean,
    content: @Composable () -> Unit,
) {
    // Keyed on both parameters so the policy is rebuilt only when the overlap or the stacking
    // order changes.
    val measurePolicy = remember(overlap, nextOnTop) {
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { measurable ->
                measurable.measure(constraints)
            }
            val overlapPx = overlap.toPx().toInt()
            // Only n-1 overlaps shrink the row, so three 40px children with a 10px overlap give
            // 3*30+10 = 100px.
            val width = placeables.sumOf { it.width - overlapPx } + overlapPx
            val height = placeables.maxOf { it.height }
            layout(width, height) {
                // Later children are drawn over earlier ones, so when the next item must not be
                // on top the items are placed in reverse order, right to left.
                var x = if (nextOnTop) 0 else width
                val list = if (nextOnTop) placeables else placeables.reversed()
                val dir = if (nextOnTop) {
                    1
                } else {
                    -1
                }
                list.forEachIndexed { _, placeable ->
                    placeable.placeRelative(x + if (nextOnTop) 0 else -placeable.width, 0)
                    // Each step moves by the child's width less the overlap, and moves leftward
                    // when dir is -1.
                    x += (placeable.width - overlapPx) * dir
                }
            }
        }
    }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
