/*
 * RecyclerView adapter for the flow picker. It shows folders, flows and an optional trailing
 * load-more row, with one delegate per item kind. setItems swaps the whole list through a DiffUtil
 * pass. setLoadMoreState only adds, removes or replaces the last row. Both methods rely on
 * loadMoreState matching whether that trailing LoadMore row is present.
 */
package com.evrilin.ui.conversation.flow

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.domain.entity.FlowFolder
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.widget.LoadMoreState
import com.evrilin.widget.adapter.LoadMoreDelegate
import com.evrilin.widget.isNotIdle

class FlowAdapter(
    folderItemClick: (FlowFolder) -> Unit,
    flowItemClick: (FlowEntity) -> Unit,
    loadMoreClick: () -> Unit
) : DelegationAdapter<FlowItem>(
    FolderDelegate(folderItemClick),
    FlowDelegate(flowItemClick),
    object : LoadMoreDelegate<FlowItem.LoadMore>(loadMoreClick) {
        override fun type() = FlowItem.LoadMore::class.java
    }
) {
    // Tracks the state of the footer row; each setLoadMoreState call compares against it to choose
    // between insert, remove and change.
    private var loadMoreState: LoadMoreState = LoadMoreState.Idle

    fun setItems(values: List<FlowItem>, state: LoadMoreState) {
        val newList = ArrayList<FlowItem>()

        newList.addAll(values)

        // An Idle state adds no footer, so the list holds only the given values.
        if (state != LoadMoreState.Idle) {
            newList.add(FlowItem.LoadMore(state))
        }

        // The diff is computed before items is replaced, because FlowDiffCallback reads the old
        // contents of items.
        val result = DiffUtil.calculateDiff(FlowDiffCallback(items, newList))
        items.clear()
        items.addAll(newList)
        result.dispatchUpdatesTo(this)

        loadMoreState = state
    }

    // Pass notify as false to change items without any notify call; the caller must then refresh
    // the view itself.
    fun setLoadMoreState(state: LoadMoreState, notify: Boolean = true) {
        val oldState = loadMoreState
        val oldIsNotIdle = oldState.isNotIdle()
        loadMoreState = state
        val newIsNotIdle = state.isNotIdle()

        if (oldIsNotIdle != newIsNotIdle) {
            if (oldIsNotIdle) {
                // The footer is assumed to be the last item, so the last index is the one removed.
                val index = itemCount - 1
                items.removeAt(index)
                if (notify) notifyItemRemoved(index)
            } else {
                // Captured before the add, so it is the index the new footer row gets.
                val index = itemCount
                items.add(FlowItem.LoadMore(state))
                if (notify) notifyItemInserted(index)
            }
        } else if (newIsNotIdle && oldState != state) {
            // The footer stays visible but its state changed, so the last row is replaced in place
            // and reported as changed.
            val index = itemCount - 1
            items[index] = FlowItem.LoadMore(state)
            if (notify) notifyItemChanged(index)
        }
    }
}
