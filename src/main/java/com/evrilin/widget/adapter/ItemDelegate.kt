package com.evrilin.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@Suppress("unused")
interface ItemDelegate<T, VH : RecyclerView.ViewHolder> {
    fun createHolder(parent: ViewGroup): VH

    /**
     * Item class this delegate handles; used to resolve the view type of an item.
     */
    fun type(): Class<out T>

    /**
     * Empty by default, so a delegate that does not override this shows the holder unbound.
     */
    fun bindHolder(position: Int, item: T, holder: VH) {}

    /**
     * By default this ignores payloads and performs a full bind.
     */
    fun bindHolder(position: Int, item: T, holder: VH, payloads: List<Any>) =
            bindHolder(position, item, holder)

    fun viewRecycled(holder: VH) {}

    /**
     * Returning false tells RecyclerView not to reuse a view that failed to recycle.
     */
    fun failedToRecycleView(holder: VH) = false

    fun viewDetachedFromWindow(holder: VH) {}

    fun viewAttachedToWindow(holder: VH) {}
}
