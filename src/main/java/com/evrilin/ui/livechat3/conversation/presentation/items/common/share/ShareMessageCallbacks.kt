/*
 * Receives the id of a message whose share action was chosen.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common.share

interface ShareMessageCallbacks {
    fun onShareMessageClick(messageId: Long)
}
