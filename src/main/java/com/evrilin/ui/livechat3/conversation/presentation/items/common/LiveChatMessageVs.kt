/*
 * Display item contract that adds a numeric message identifier.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common

import com.evrilin.design.compose.v2.ItemVs2

interface LiveChatMessageVs : ItemVs2 {
    val messageId: Long
}
