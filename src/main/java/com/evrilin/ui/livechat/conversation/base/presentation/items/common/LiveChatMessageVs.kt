/*
 * Base for live chat message items, giving each ItemVs2 a Long messageId.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

import com.evrilin.design.compose.v2.ItemVs2

interface LiveChatMessageVs : ItemVs2 {
    val messageId: Long
}
