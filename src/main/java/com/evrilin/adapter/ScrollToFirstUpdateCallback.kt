/*
 * Forwards every list change to the adapter unchanged and adds one check to inserts. When items
 * are inserted at position 0 while the first item is on screen, onShouldScrollToFirstItem runs.
 */
package com.evrilin.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

class ScrollToFirstUpdateCallback(
    private val layoutManager: LinearLayoutManager,
    private val onShouldScrollToFirstItem: () -> Unit,
    adapter: RecyclerView.Adapter<*>,
) : ListUpdateCallback {

    private val adapterListCallback = AdapterListUpdateCallback(adapter)

    override fun onInserted(position: Int, count: Int) {
        // This must be read before the insert is forwarded, since the insert moves the first
        // visible position. For example, with 3 items inserted at 0 while the top is visible, this
        // reads 0 and the callback fires.
        val userSeeFirstItem = layoutManager.findFirstVisibleItemPosition() == 0
        adapterListCallback.onInserted(position, count)
        if (position == 0 && userSeeFirstItem) {
            onShouldScrollToFirstItem()
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        adapterListCallback.onRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapterListCallback.onMoved(fromPosition, toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapterListCallback.onChanged(position, count, payload)
    }
}
