/*
 * Adapts Paging's load-state footer or header to a shared delegation helper. Each Loading or Error
 * state becomes the fixed loadingItem or errorItem, and the helper picks that item's view type and
 * creates and binds its holder.
 */
package com.evrilin.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

open class PagingLoadStateAdapter<T : Any>(
    private val delegationHelper: DelegationAdapterHelper<T>,
    private val loadingItem: T,
    private val errorItem: T,
) : LoadStateAdapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        val item = loadState.getItem()
        // Position 0 is passed because a LoadStateAdapter shows at most one item.
        delegationHelper.onBindViewHolder(item, holder, 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        val item = loadState.getItem()
        val viewType = delegationHelper.getItemViewType(item)
        return delegationHelper.onCreateViewHolder(parent, viewType)
    }

    override fun getStateViewType(loadState: LoadState): Int {
        return delegationHelper.getItemViewType(loadState.getItem())
    }

    /**
     * NotLoading has no matching item, so it throws here.
     */
    private fun LoadState.getItem(): T {
        return when (this) {
            is LoadState.Loading -> loadingItem
            is LoadState.Error -> errorItem
            else -> error("Unavailable state")
        }
    }
}
