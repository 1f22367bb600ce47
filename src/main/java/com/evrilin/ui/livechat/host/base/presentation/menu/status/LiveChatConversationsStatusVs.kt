/*
 * Lists the conversation status choices the picker can show as labels.
 */
package com.evrilin.ui.livechat.host.base.presentation.menu.status

enum class LiveChatConversationsStatusVs {
    OPEN, CLOSED, ALL;
}
