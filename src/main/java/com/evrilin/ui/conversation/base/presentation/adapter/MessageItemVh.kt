/*
 * Base holder: subclasses must implement bind, and recycle does nothing unless overridden.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import android.view.View
import com.evrilin.adapter.ItemViewHolder

abstract class MessageItemVh<T : MessageItem>(itemView: View) : ItemViewHolder(itemView) {
    abstract fun bind(item: T)

    open fun recycle() {

    }
}
