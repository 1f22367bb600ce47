/*
 * Base holder for incoming messages that show a time: the view comes from inMessageViewFactory,
 * subclasses fill their own content in doBind, and bind then sets the shared time label.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.`in`

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.evrilin.R
import com.evrilin.ui.conversation.base.presentation.adapter.ItemWithTime
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItemVh

abstract class InPayloadVh<T>(parent: ViewGroup, @LayoutRes layoutResId: Int) : MessageItemVh<T>(inMessageViewFactory(parent, layoutResId)) where T : ItemWithTime, T : MessageItem {
    protected val timeTv: TextView = itemView.findViewById(R.id.tv_time)

    override fun bind(item: T) {
        doBind(item)

        timeTv.text = item.displayTime
    }

    /**
     * Called from bind each time an item is bound; subclasses set only their own content here.
     */
    abstract fun doBind(item: T)
}
