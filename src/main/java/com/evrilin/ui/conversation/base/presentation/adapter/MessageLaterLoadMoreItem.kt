/*
 * A list item for loading later messages, holding a load-more state and a constant default id.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.widget.LoadMoreState
import com.evrilin.widget.adapter.LoadMoreItem

data class MessageLaterLoadMoreItem(
    override val id: String = "MessageLaterLoadMoreItem",
    override val state: LoadMoreState
) : MessageItem, LoadMoreItem
