/*
 * Routes adapter calls to item delegates so that DelegationAdapter and PagedDelegationAdapter
 * share one dispatch scheme. An item's view type is the constructor index of the delegate whose
 * type() equals the item's exact runtime class. That index then picks the delegate for holder
 * creation and binding, and lifecycle callbacks find it again through holder.itemViewType. After
 * each bind, the item is stored on the item view under a tag.
 */
package com.evrilin.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
class DelegationAdapterHelper<T: Any>(vararg delegates: ItemDelegate<out T, *>) {
    private val delegateIndexMap = delegates.buildDelegateMap()
    private val delegateList: List<ItemDelegate<T, RecyclerView.ViewHolder>> = delegates.buildDelegateList()

    fun getItemViewType(items: List<T>, position: Int): Int = getItemViewType(items[position])

    fun getItemViewType(item: T): Int {
        // Lookup matches the exact class, so an item whose class is a subclass of a delegate's
        // type finds no entry and throws.
        val clazz = item::class.java
        return delegateIndexMap[clazz] ?: throw IllegalStateException("There is no delegate for the item with type: $clazz")
    }

    /**
     * viewType has to be a value that getItemViewType returned, meaning a valid index into
     * delegateList.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = delegateList[viewType].createHolder(parent)

    fun onBindViewHolder(items: List<T>, holder: RecyclerView.ViewHolder, position: Int) = onBindViewHolder(items[position], holder, position)

    fun onBindViewHolder(item: T, holder: RecyclerView.ViewHolder, position: Int) {
        val delegate = delegateList[getItemViewType(item)]
        delegate.bindHolder(position, item, holder)
        // With the bound item stored on the view, code that holds only the view can read the item
        // back.
        holder.itemView.setTag(R.id.view_payload_tag, item)
    }

    fun onBindViewHolder(items: List<T>, holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        onBindViewHolder(items[position], holder, position, payloads)
    }

    fun onBindViewHolder(item: T, holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val delegate = delegateList[getItemViewType(item)]
        delegate.bindHolder(position, item, holder, payloads)
        holder.itemView.setTag(R.id.view_payload_tag, item)
    }

    /**
     * itemViewType was set from the same index when the holder was created, so the same delegate
     * receives its lifecycle calls.
     */
    fun viewRecycled(holder: RecyclerView.ViewHolder) = delegateList[holder.itemViewType].viewRecycled(holder)

    fun failedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = delegateList[holder.itemViewType].failedToRecycleView(holder)

    fun viewAttachedToWindow(holder: RecyclerView.ViewHolder) = delegateList[holder.itemViewType].viewAttachedToWindow(holder)

    fun viewDetachedFromWindow(holder: RecyclerView.ViewHolder) = delegateList[holder.itemViewType].viewDetachedFromWindow(holder)

    private fun Array<out ItemDelegate<out T, *>>.buildDelegateList(): List<ItemDelegate<T, RecyclerView.ViewHolder>> {
        return map {
            // Type arguments are erased at runtime, so this check only confirms that the element
            // is an ItemDelegate.
            it as? ItemDelegate<T, RecyclerView.ViewHolder> ?: throw IllegalArgumentException()
        }
    }

    private fun Array<out ItemDelegate<out T, *>>.buildDelegateMap(): Map<Class<*>, Int> {
        val delegateMap = mutableMapOf<Class<*>, Int>()
        forEachIndexed { index, itemDelegate ->
            delegateMap.put(itemDelegate.type(), index)?.run {
                throw IllegalArgumentException("Delegate for {${itemDelegate}.type} has already been added")
            }
        }

        return delegateMap
    }

}
