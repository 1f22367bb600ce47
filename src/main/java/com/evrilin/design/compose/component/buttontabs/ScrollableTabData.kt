package com.evrilin.design.compose.component.buttontabs

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ScrollableTabData(private val scrollState: ScrollState, private val coroutineScope: CoroutineScope) {
    private var selectedTab: Int? = null

    fun onLaidOut(
        density: Density,
        edgeOffset: Int,
        tabPositions: List<TabPosition>,
        selectedTab: Int
    ) {
        // Animate if the new tab is different from the old tab, or this is called for the first
        // time (i.e selectedTab is `null`).
        if (this.selectedTab != selectedTab) {
            // Recorded before any scroll, so later layout passes with the same tab do not start
            // another animation. An out-of-range index is still recorded.
            this.selectedTab = selectedTab
            tabPositions.getOrNull(selectedTab)?.let { tab ->
                // Scrolls to the tab with [tabPosition], trying to place it in the center of the screen
                // or as close to the center as possible.
                val calculatedOffset = calculateTabOffset(tab, density, edgeOffset, tabPositions)
                // No coroutine is launched when the row already sits at the target offset.
                if (scrollState.value != calculatedOffset) {
                    coroutineScope.launch {
                        scrollState.animateScrollTo(
                            calculatedOffset,
                            animationSpec = ScrollableTabRowScrollSpec
                        )
                    }
                }
            }
        }
    }

    /**
     * @return the offset required to horizontally center the tab inside this TabRow.
     * If the tab is at the start of the list, this will be limited to 0, and if it's at the end
     * of the list, it will be limited by the maximum value of the scroll range.
     */
    private fun calculateTabOffset(
        tabPosition: TabPosition,
        density: Density,
        edgeOffset: Int,
        tabPositions: List<TabPosition>
    ): Int {
        // The list cannot be empty here, because the selected tab was found in it.
        val totalTabRowWidth = with(density) { tabPositions.last().right.roundToPx() } + edgeOffset
        // maxValue is the scrollable extent, so subtracting it leaves the viewport width.
        val visibleWidth = totalTabRowWidth - scrollState.maxValue
        val tabOffset = with(density) { tabPosition.left.roundToPx() }
        val scrollerCenter = visibleWidth / 2
        val tabWidth = with(density) { tabPosition.width.roundToPx() }
        // Example: total 1000 and maxValue 600 give visible 400 and centre 200. A tab at 500 that
        // is 100 wide gives 500 - (200 - 50) = 350.
        val centeredTabOffset = tabOffset - (scrollerCenter - tabWidth / 2)
        // How much space we have to scroll. If the visible width is <= to the total width, then
        // we have no space to scroll as everything is always visible.
        val availableSpace = (totalTabRowWidth - visibleWidth).coerceAtLeast(0)
        // Clamped so the first tab cannot scroll past 0 and the last cannot pass the end of the
        // row.
        return centeredTabOffset.coerceIn(0, availableSpace)
    }
}
