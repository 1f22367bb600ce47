/*
 * Measures a row of tabs laid side by side, then hands placement and indicator drawing to
 * InnerTabPlacementLayout. Tabs are subcomposed and measured first, because their widths produce
 * the TabPosition list that the indicator receives later.
 */
package com.evrilin.ui.livechat3.host.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

private class InnerTabMeasureLayout(
    private val tabsContent: @Composable () -> Unit,
    private val indicator: @Composable (List<TabPosition>) -> Unit
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        val tabMeasurables = scope.subcompose(InnerTabSlots.Tabs, tabsContent)
        val numOfTabs = tabMeasurables.size
        // Every tab is measured with the incoming constraints unchanged.
        val tabPlaceables = tabMeasurables.map { measurable ->
            measurable.measure(constraints)
        }

        // Each tab's left edge is the summed width of the tabs before it, so widths 100, 80 and
        // 120 give lefts 0, 100 and 180.
        val tabPositions = (0 until numOfTabs).map { index ->
            val width = tabPlaceables[index].width
            val left = tabPlaceables.take(index).sumOf { it.width }
            with(scope) { TabPosition(left = left.toDp(), width = width.toDp()) }
        }

        val tabRowWidth = tabPlaceables.sumOf { it.width }
        // The row is as tall as its tallest tab, and it has a height of 0 when there are no tabs.
        val tabRowHeight = tabPlaceables.maxByOrNull { it.height }?.height ?: 0

        return scope.layout(
            tabRowWidth,
            tabRowHeight,
            placementBlock = InnerTabPlacementLayout(
                scope,
                tabPlaceables,
                indicator,
                tabPositions,
                tabRowWidth,
                tabRowHeight
            )
        )
    }
}
