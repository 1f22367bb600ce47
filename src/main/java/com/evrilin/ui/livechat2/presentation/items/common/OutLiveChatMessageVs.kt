/*
 * Extends LiveChatMessageVs with an isBotMessage flag that implementations must supply.
 */
package com.evrilin.ui.livechat2.presentation.items.common

interface OutLiveChatMessageVs : LiveChatMessageVs {
    val isBotMessage: Boolean
}
