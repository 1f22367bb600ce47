/*
 * Message items for the list, plus whether later messages may still be appended.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2

data class MessageListDataState(
    val messages: ImmutableList<ItemVs2>,
    val canAppendLaterMessages: Boolean
)
