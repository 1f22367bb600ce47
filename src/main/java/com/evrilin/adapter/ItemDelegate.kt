package com.evrilin.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ItemDelegate<T, VH: RecyclerView.ViewHolder> {

    /**
     * The exact item class handled. Only one delegate per class is allowed in an adapter.
     */
    fun type(): Class<out T>

    fun createHolder(parent: ViewGroup): VH

    // Do nothing by default
    fun bindHolder(position: Int, item: T, holder: VH) {}

    /**
     * By default payloads are ignored and the item is bound in full.
     */
    fun bindHolder(position: Int, item: T, holder: VH, payloads: List<Any>) {
        bindHolder(position, item, holder)
    }

    // Return false by default
    fun failedToRecycleView(holder: VH): Boolean = false

    // Do nothing by default
    fun viewRecycled(holder: VH) {}

    // Do nothing by default
    fun viewAttachedToWindow(holder: VH) {}

    // Do nothing by default
    fun viewDetachedFromWindow(holder: VH) {}
}
