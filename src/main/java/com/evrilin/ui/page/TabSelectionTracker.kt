/*
 * Turns ViewPager2 page callbacks into a tab index for block, calling it only when the index
 * changes. Scroll callbacks round the live position to the nearest page and depend on the last two
 * scroll states; onPageSelected reports a page directly.
 */
package com.evrilin.ui.page

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import kotlin.math.roundToInt

internal class TabSelectionTracker(private val block: ((Int) -> Unit)) : OnPageChangeCallback() {
    private var previousScrollState = ViewPager2.SCROLL_STATE_IDLE
    private var scrollState = ViewPager2.SCROLL_STATE_IDLE
    /**
     * Starts at -1 so the first reported index, even 0, reaches block.
     */
    private var current = -1

    override fun onPageScrollStateChanged(state: Int) {
        previousScrollState = scrollState
        scrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // While settling, only follow the scroll if the settle was started by a user drag.
        val updatingViewPager = scrollState != ViewPager2.SCROLL_STATE_SETTLING ||
            previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING
        selectPosition(position, positionOffset, updatingViewPager)
    }

    override fun onPageSelected(position: Int) {
        doSelectPosition(position)
    }

    private fun selectPosition(position: Int, positionOffset: Float, updatingPager: Boolean) {
        // Example: position 0 with offset 0.6 sums to 0.6 and rounds to 1, so index 1 is chosen
        // once a swipe passes halfway; offset 0.4 stays at 0.
        val roundedReference = (position + positionOffset).roundToInt()
        // Only the two tabs (Inbox and Done) are valid positions.
        if (roundedReference < 0 || roundedReference >= 2) {
            return
        }
        if (!updatingPager) {
            return
        }
        doSelectPosition(roundedReference)
    }

    private fun doSelectPosition(position: Int) {
        if (current != position) {
            current = position
            block.invoke(position)
        }
    }
}
