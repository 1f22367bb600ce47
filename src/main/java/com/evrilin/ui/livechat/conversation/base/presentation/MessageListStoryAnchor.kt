/*
 * Lists the story anchors, each tied to a fixed string key.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

enum class MessageListStoryAnchor(val key: String) {
    SEND_FLOW("send_flow"),
    SNIPPET_FROM_MESSAGE("snippet_from_message"),
    CHAT_BOX_BANNER("chat_box_banner"),
}
