/*
 * Sends the message id from an outgoing image message's icon click to the view model.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit

internal class OutImageMessageIconClick2(private val viewModel: MessageListViewModel2) : (String) -> Unit {
    override fun invoke(messageId: String) {
        viewModel.onOutImageMessageIconClick(messageId)
    }
}
