/*
 * A list item for loading earlier messages, holding a load-more state and a constant default id.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.widget.LoadMoreState
import com.evrilin.widget.adapter.LoadMoreItem

data class MessageEarlierLoadMoreItem(
    override val id: String = "MessageEarlierLoadMoreItem",
    override val state: LoadMoreState
) : MessageItem, LoadMoreItem
