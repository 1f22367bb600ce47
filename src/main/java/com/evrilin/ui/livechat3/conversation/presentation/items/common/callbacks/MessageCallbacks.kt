/*
 * Declares one handler that receives a message id and a found flag; the incoming and outgoing
 * callback sets both extend it.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common.callbacks

interface MessageCallbacks {
    fun onMessageReplyClick(messageId: String, found: Boolean)
}
