/*
 * Builds an ItemDelegate for one MessageItem subtype, keyed by its reified class, that creates
 * holders with the given block and forwards binding and recycling to the holder.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import android.view.ViewGroup
import com.evrilin.adapter.ItemDelegate

inline fun <reified T : MessageItem, reified VH : MessageItemVh<T>> messageItemDelegate(
    crossinline createBlock: (ViewGroup) -> VH
) = object : ItemDelegate<T, VH> {

    override fun type() = T::class.java

    override fun createHolder(parent: ViewGroup) = createBlock(parent)

    override fun bindHolder(position: Int, item: T, holder: VH) {
        holder.bind(item)
    }

    override fun viewRecycled(holder: VH) {
        holder.recycle()
    }
}
