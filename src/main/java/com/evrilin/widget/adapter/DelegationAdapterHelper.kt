/*
 * Resolves item delegates for a RecyclerView adapter. The index of each delegate in its list
 * serves as the view type, and a map from item class to that index is built once, in the order the
 * delegates are given. Bind calls find the delegate through the item's class, while recycle and
 * attach callbacks use holder.itemViewType. Both routes give the same index because that view type
 * came from the same map.
 */
package com.evrilin.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DelegationAdapterHelper<T>(
        vararg delegates: ItemDelegate<out T, *>
) {
    // item class -> viewType (index in delegateList)
    private val delegateIndexMap: Map<Class<out T>, Int> = buildDelegateMap(*delegates)
    private val delegateList = buildDelegateList(*delegates)

    @Suppress("UNCHECKED_CAST")
    fun getItemViewType(items: List<T>, position: Int): Int {
        // The lookup matches the exact class. If a delegate declares Base and the item is a Sub,
        // the lookup finds nothing and this throws. A null item fails at the !! first.
        val itemClass = items[position]!!.javaClass as Class<T>
        return delegateIndexMap[itemClass] ?: throw IllegalStateException("There is no delegate for the item with type: $itemClass")
    }


    fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ) = delegateList[viewType].createHolder(parent)

    /**
     * The delegate is found again from the item at this position, not from the holder's view type.
     */
    fun onBindViewHolder(items: List<T>, holder: RecyclerView.ViewHolder, position: Int) =
            delegateList[getItemViewType(items, position)].bindHolder(position, items[position], holder)

    fun onBindViewHolder(
            items: List<T>,
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: List<Any>
    ) = delegateList[getItemViewType(items, position)].bindHolder(position, items[position], holder, payloads)

    fun viewRecycled(holder: RecyclerView.ViewHolder) =
            delegateList[holder.itemViewType].viewRecycled(holder)

    fun failedToRecycleView(holder: RecyclerView.ViewHolder) =
            delegateList[holder.itemViewType].failedToRecycleView(holder)

    fun viewAttachedToWindow(holder: RecyclerView.ViewHolder) =
            delegateList[holder.itemViewType].viewAttachedToWindow(holder)

    fun viewDetachedFromWindow(holder: RecyclerView.ViewHolder) =
            delegateList[holder.itemViewType].viewDetachedFromWindow(holder)

    /**
     * The cast is unchecked under erasure, so an item or holder of the wrong type only fails once
     * a delegate method runs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildDelegateList(vararg delegates: ItemDelegate<out T, *>): List<ItemDelegate<T, RecyclerView.ViewHolder>> =
            delegates.map { it as? ItemDelegate<T, RecyclerView.ViewHolder> ?: throw IllegalArgumentException("null") }

    /**
     * If delegates 0 and 2 both report Foo, put returns 0 on the second, require fails and
     * construction stops.
     */
    private fun buildDelegateMap(vararg delegates: ItemDelegate<out T, *>): Map<Class<out T>, Int> {
        val delegateMap = mutableMapOf<Class<out T>, Int>()
        delegates.forEachIndexed { idx, delegate ->
            require(delegateMap.put(delegate.type(), idx) == null) { "Delegate for {${delegate}.type} has already been added" }
        }
        return delegateMap
    }
}
