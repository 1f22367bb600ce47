/*
 * Places the indicator and the tabs inside the layout produced by InnerTabMeasureLayout. The
 * indicator is subcomposed here, during placement, because it needs the tab positions computed at
 * measure time. It is measured to exactly the row size and placed at the origin first, so the tabs
 * placed after it draw above it.
 */
package com.evrilin.ui.livechat3.host.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

class InnerTabPlacementLayout(
    private val scope: SubcomposeMeasureScope,
    private val tabPlaceables: List<Placeable>,
    private val indicator: @Composable (List<TabPosition>) -> Unit,
    private val tabPositions: List<TabPosition>,
    private val tabRowWidth: Int,
    private val tabRowHeight: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Both the indicator and the tabs use placeRelative, so in right-to-left layouts the tab
        // offsets are mirrored and count from the start edge.
        with(placementScope) {
            // The indicator is stretched over the whole tab row
            scope
                .subcompose(InnerTabSlots.Indicator, InnerTabIndicatorContent(
                    indicator,
                    tabPositions
                ))
                .forEach { measurable ->
                    val indicatorPlaceable = measurable.measure(Constraints.fixed(tabRowWidth, tabRowHeight))
                    indicatorPlaceable.placeRelative(
                        x = 0,
                        y = 0
                    )
                }

            // Each tab starts where the tabs before it end
            tabPlaceables.forEachIndexed { index, tabPlaceable ->
                tabPlaceable.placeRelative(
                    x = tabPlaceables.take(index).sumOf { it.width },
                    y = 0
                )
            }
        }
    }
}
