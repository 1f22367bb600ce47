/*
 * A RecyclerView adapter that owns a mutable item list and passes view-type lookup, holder
 * creation, binding and holder lifecycle callbacks to a DelegationAdapterHelper built from the
 * given delegates. Data comes in through setItems or clear, either with a full
 * notifyDataSetChanged or with a DiffUtil pass driven by a DiffCallback. items returns the backing
 * list itself, so edits made through it change what is shown but send no notification.
 */
package com.evrilin.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

@Suppress("unused")
abstract class DelegationAdapter<T: Any>(
    vararg delegates: ItemDelegate<out T, *>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** For adapters that register their one delegate by name (`delegate = ...`). */
    constructor(delegate: ItemDelegate<out T, *>) : this(*arrayOf(delegate))

    /**
     * Each view type is the index of a delegate in constructor order, and the helper rejects two
     * delegates for the same item class.
     */
    private val delegationHelper = DelegationAdapterHelper<T>(*delegates)
    private val itemList = mutableListOf<T>()

    val items: MutableList<T> get() = itemList

    override fun getItemViewType(position: Int): Int = delegationHelper.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = delegationHelper.onCreateViewHolder(parent, viewType)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = delegationHelper.onBindViewHolder(items, holder, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegationHelper.onBindViewHolder(items, holder, position, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = delegationHelper.viewRecycled(holder)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = delegationHelper.failedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = delegationHelper.viewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = delegationHelper.viewDetachedFromWindow(holder)

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until getItemCount().
     */
    open fun getItem(position: Int): T = items[position]

    /**
     * Replaces the contents in place; with autoNotify false the caller has to notify the adapter
     * itself, or the RecyclerView keeps showing the old rows.
     */
    open fun setItems(values: List<T>, autoNotify: Boolean = true) {
        itemList.clear()
        itemList += values

        if (autoNotify) {
            notifyDataSetChanged()
        }
    }

    open fun clear(autoNotify: Boolean = true) {
        itemList.clear()

        if (autoNotify) {
            notifyDataSetChanged()
        }
    }

    /**
     * Computes the diff with move detection turned off (the false argument), then swaps the list
     * contents and dispatches only the inserts, removals and changes that were found.
     */
    open fun setItems(values: List<T>, diffCallback: DiffCallback<T>) {
        // Change payloads are also requested during dispatch, after items is replaced, so they
        // read a copy of the old items.
        val oldItems = items.toList()
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Old positions read items, which still holds the previous list here because
                // calculateDiff finishes before the swap below.
                return diffCallback.areItemsTheSame(items[oldItemPosition], values[newItemPosition])
            }

            override fun getOldListSize(): Int = items.size

            override fun getNewListSize(): Int = values.size

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return diffCallback.areContentsTheSame(items[oldItemPosition], values[newItemPosition])
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
                diffCallback.getChangePayload(oldItems[oldItemPosition], values[newItemPosition])
        }, false)

        // The swap has to come before dispatch so that rebinds triggered by the dispatched changes
        // read the new values.
        itemList.clear()
        itemList += values

        diffResult.dispatchUpdatesTo(this)
    }
}
