/*
 * Requests page loads while a RecyclerView scrolls, but only when it has a LinearLayoutManager and
 * an adapter. Each scroll event checks both ends independently, so one event may request both
 * pages.
 */
package com.evrilin.ui.livechat2.presentation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class PagingListener(
    private val callback: PagingCallbacks,
    private val threshold: Int = 10
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            recyclerView.adapter?.run {
                // With threshold 10, 100 items and last visible 90 give 10, so the next page
                // loads; this repeats on every scroll while canLoadNextPage stays true.
                if (itemCount - lastVisiblePosition <= threshold && callback.canLoadNextPage()) {
                    callback.onLoadNextPage()
                }

                val reversedFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                // First visible position 10 or less requests the previous page.
                if (reversedFirstVisiblePosition <= threshold && callback.canLoadPrevPage()) {
                    callback.onLoadPrevPage()
                }
            }
        }
    }
}
