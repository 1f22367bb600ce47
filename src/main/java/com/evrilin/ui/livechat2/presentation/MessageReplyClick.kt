/*
 * Passes the id of the message whose reply was clicked to the view model.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit

internal class MessageReplyClick2(private val viewModel: MessageListViewModel2) : (String) -> Unit {
    override fun invoke(messageId: String) {
        viewModel.onMessageReplyClick(messageId)
    }
}
