/*
 * Places a message-list story can be anchored from, each with a string key.
 */
package com.evrilin.ui.livechat2.domain

enum class MessageListStoryAnchor(val key: String) {
    SEND_FLOW("send_flow"),
    SNIPPET_FROM_MESSAGE("snippet_from_message"),
    CHAT_BOX_BANNER("chat_box_banner")
}
