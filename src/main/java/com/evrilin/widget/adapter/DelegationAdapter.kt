/*
 * A RecyclerView adapter that keeps its own list of items and hands every view-type lookup, holder
 * creation, bind and holder lifecycle callback to a DelegationAdapterHelper built from the given
 * delegates. The view type of a position comes from the runtime class of the item there, so each
 * item class needs one delegate. Contents are replaced either wholesale with notifyDataSetChanged
 * or by a DiffUtil pass driven by a DiffCallback.
 */
package com.evrilin.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class DelegationAdapter<T>(
        vararg delegates: ItemDelegate<out T, *>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegationHelper = DelegationAdapterHelper(*delegates)
    /**
     * getItemCount and every bind read this list directly, so subclasses that change it must
     * notify the adapter themselves.
     */
    @JvmField protected val items: MutableList<T> = mutableListOf()

    override fun getItemViewType(position: Int) = delegationHelper.getItemViewType(items, position)

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ) = delegationHelper.onCreateViewHolder(parent, viewType)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = delegationHelper.onBindViewHolder(items, holder, position)

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) = delegationHelper.onBindViewHolder(items, holder, position, payloads)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = delegationHelper.viewRecycled(holder)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = delegationHelper.failedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = delegationHelper.viewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = delegationHelper.viewDetachedFromWindow(holder)

    open fun getItem(position: Int) = items[position]

    /**
     * Returns the backing list itself, so it reflects later setItems calls.
     */
    @Suppress("unused")
    fun getItems(): List<T> = items

    /**
     * Values are copied into items, so later changes to the caller's list are not seen. With
     * notify false the RecyclerView is not told and the caller has to notify.
     */
    open fun setItems(values: List<T>, notify: Boolean = true) = values.let {
        items.clear()
        items.addAll(it)
        if (notify) notifyDataSetChanged()
    }

    @Suppress("unused")
    open fun setItems(values: List<T>, diffCallback: DiffCallback<T>) {
        // A copy of items, as change payloads are also requested during dispatch, after items is
        // replaced. The diff is computed synchronously here, before items is
        // cleared, so it still holds the old contents. Clearing first would diff against an empty
        // list.
        val oldList = items.toList()
        // Moves are not detected, so reordering old [A, B] into new [B, A] is dispatched as
        // removals and insertions rather than a move.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
            ) = diffCallback.areItemsTheSame(oldList[oldItemPosition], values[newItemPosition])

            override fun getOldListSize() = oldList.size

            override fun getNewListSize() = values.size

            override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
            ) = diffCallback.areContentsTheSame(oldList[oldItemPosition], values[newItemPosition])

            // DiffUtil asks for a payload only for pairs that are the same item with changed
            // contents. A null payload leads to a bind with an empty payload list.
            override fun getChangePayload(
                    oldItemPosition: Int,
                    newItemPosition: Int
            ) = diffCallback.getChangePayload(oldList[oldItemPosition], values[newItemPosition])
        }, false)

        // Items must hold the new contents before dispatch, because the notifications it sends
        // make the RecyclerView read counts and bind rows from this list.
        with(items) {
            clear()
            addAll(values)
        }

        result.dispatchUpdatesTo(this)
    }
}
