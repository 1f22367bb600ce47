/*
 * Passes the chat box's complete text from a callback to the view model's handler.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.Unit

internal class ChatBoxTextChanged2(private val viewModel: MessageListViewModel2) : (String) -> Unit {
    override fun invoke(completeText: String) {
        viewModel.onChatBoxTextChanged(completeText)
    }
}
