/*
 * Scroll listener that calls callback each time the list's first item switches between being and
 * not being the first visible position of the LinearLayoutManager.
 */
package com.evrilin.common.presentation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FirstItemShowListener(
    private val layoutManager: LinearLayoutManager,
    private val callback: (Boolean) -> Unit,
) : RecyclerView.OnScrollListener() {
    /**
     * Starts as true, so no callback fires while item 0 stays at the top; the first call comes
     * when it scrolls away.
     */
    private var firstItemShown: Boolean = true
        set(value) {
            if (field != value) {
                callback(value)
            }

            field = value
        }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // True only when position 0 is the first visible one; an empty list yields NO_POSITION and
        // counts as false.
        firstItemShown = firstVisiblePosition == 0 && firstVisiblePosition != RecyclerView.NO_POSITION
    }
}
