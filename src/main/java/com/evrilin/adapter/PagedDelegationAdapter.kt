/*
 * A Paging adapter that takes its items from PagingData and sends view-type lookup, holder
 * creation, binding and holder lifecycle calls to a DelegationAdapterHelper, as DelegationAdapter
 * does. Diffing runs on Dispatchers.Default and results are applied on Dispatchers.Main. As a
 * LoadStateAdapterFactory it hands the same helper to the load-state adapter it creates, so both
 * adapters draw on one set of delegates.
 */
package com.evrilin.adapter

import android.view.ViewGroup
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers

abstract class PagedDelegationAdapter<T: Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
    vararg delegates: ItemDelegate<out T, *>
): PagingDataAdapter<T, RecyclerView.ViewHolder>(
    diffCallback,
    mainDispatcher = Dispatchers.Main,
    workerDispatcher = Dispatchers.Default
), LoadStateAdapterFactory<T> {
    private val delegationHelper = DelegationAdapterHelper<T>(*delegates)

    /**
     * getItem returns null for placeholders, and requireNotNull then throws
     * IllegalArgumentException, so the paging configuration must not produce placeholders.
     */
    override fun getItemViewType(position: Int): Int = delegationHelper.getItemViewType(
        requireNotNull(getItem(position))
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegationHelper.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegationHelper.onBindViewHolder(
            item = requireNotNull(getItem(position)),
            holder = holder,
            position = position
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegationHelper.onBindViewHolder(
            item = requireNotNull(getItem(position)),
            holder = holder,
            position = position,
            payloads = payloads
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = delegationHelper.viewRecycled(holder)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return delegationHelper.failedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegationHelper.viewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegationHelper.viewDetachedFromWindow(holder)
    }

    /**
     * The load-state adapter receives this adapter's own helper, and with it the same delegate
     * list and indices.
     */
    override fun createLoadStateAdapter(loadingItem: T, errorItem: T): LoadStateAdapter<RecyclerView.ViewHolder> {
        return PagingLoadStateAdapter(
            delegationHelper = delegationHelper,
            loadingItem = loadingItem,
            errorItem = errorItem
        )
    }
}
