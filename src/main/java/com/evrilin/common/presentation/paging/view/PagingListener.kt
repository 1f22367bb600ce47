/*
 * On every scroll event, asks the callbacks for the next page when near the bottom, then for the
 * previous page when near the top.
 */
package com.evrilin.common.presentation.paging.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagingListener(
    private val callback: PagingCallbacks,
    private val threshold: Int = 10,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Paging is skipped if the layout manager is not a LinearLayoutManager or if there is no
        // adapter.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val adapter = recyclerView.adapter ?: return
        // Example: with 100 items and last visible position 92, the gap is 8, which is within 10,
        // so the next page is requested.
        if (adapter.itemCount - lastVisibleItemPosition <= threshold) {
            if (callback.canLoadNextPage()) {
                callback.onLoadNextPage()
            }
        }
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Both checks can pass in one call, and a position of -1 (nothing visible) also passes.
        if (firstVisibleItemPosition <= threshold) {
            if (callback.canLoadPrevPage()) {
                callback.onLoadPrevPage()
            }
        }
    }
}
