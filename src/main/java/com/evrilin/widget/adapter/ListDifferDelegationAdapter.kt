/*
 * RecyclerView adapter that keeps its items in a ListDiffer and hands each adapter callback,
 * together with that list, to a DelegationAdapterHelper built from the vararg delegates. Callers
 * push new data through submitList. The differ decides when items changes and notifies this
 * adapter, after which counts, view types and binds read the new list.
 */
package com.evrilin.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.adapter.DelegationAdapterHelper
import com.evrilin.adapter.ItemDelegate
import com.evrilin.kotlin.ex.fastLazy

abstract class ListDifferDelegationAdapter<T : Any>(
    differFactory: (RecyclerView.Adapter<*>) -> ListDiffer<T>,
    vararg delegates: ItemDelegate<out T, *>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegationHelper = DelegationAdapterHelper<T>(*delegates)
    /**
     * The differ's list is read on every access, so every callback sees the last list the differ
     * accepted.
     */
    val items: List<T> get() = listDiffer.currentList
    private val listDiffer by fastLazy {
        differFactory(this)
    }

    /**
     * The factory builds a SyncListDiffer with its default callback, so submitList diffs and
     * notifies on the calling thread.
     */
    constructor(vararg delegates: ItemDelegate<out T, *>): this(
        { SyncListDiffer(it) },
        *delegates
    )

    override fun getItemViewType(position: Int) = delegationHelper.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegationHelper.onCreateViewHolder(parent, viewType)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegationHelper.onBindViewHolder(items, holder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        delegationHelper.onBindViewHolder(items, holder, position, payloads)
    }

    /**
     * The differ owns the update and its notifications; with SyncListDiffer both are done before
     * this returns.
     */
    fun submitList(list: List<T>) {
        listDiffer.submitList(list)
    }

    /**
     * Each view lifecycle callback below is forwarded to the helper without any added logic.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegationHelper.viewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
       return delegationHelper.failedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegationHelper.viewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        return delegationHelper.viewDetachedFromWindow(holder)
    }
}
