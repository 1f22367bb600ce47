/*
 * Callback that the share menu item calls with the chosen message's id.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common.share

interface ShareMessageCallbacks {

    fun onShareMessageClick(messageId: Long)
}
