/*
 * Label feedback click handlers; each receives the message id and label id.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.system

interface AiLabelFeedbackCallbacks {
    fun onGoodClick(messageId: Long, labelId: Long)
    fun onRemoveClick(messageId: Long, labelId: Long)
}
