package com.evrilin.ui.livechat.conversation.base.presentation.items.common.callbacks

/**
 * What every message item reports: a click on the message it replies to.
 */
interface MessageCallbacks {
    fun onMessageReplyClick(messageId: String, found: Boolean)
}
