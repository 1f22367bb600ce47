/*
 * Sends each touch event on the pager's inner RecyclerView to every tracker, in list order.
 */
package com.evrilin.ui.stories.pages.presentation.gesture

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evrilin.ui.stories.pages.presentation.gesture.tracker.TouchTracker

internal fun ViewPager2.setTouchTrackers(touchTrackers: List<TouchTracker>) {
    (getChildAt(0) as? RecyclerView)?.setOnTouchListener { _, event ->
        touchTrackers.forEach { tracker -> tracker.onTouchEvent(event) }
        // Returning false leaves the event unconsumed, so the RecyclerView still handles it.
        false
    }
}
