/*
 * Immutable snapshot of the message list's rows, with flags for appending later messages and
 * creating snippets.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2

data class MessageListDataState(
    val messages: ImmutableList<ItemVs2>,
    val canAppendLaterMessages: Boolean,
    val canCreateSnippet: Boolean
)
