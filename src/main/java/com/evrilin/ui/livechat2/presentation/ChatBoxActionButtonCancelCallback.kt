/*
 * No-argument function object that triggers the view model's onChatBoxActionButtonCancelClick on
 * every invoke, returning nothing.
 */
package com.evrilin.ui.livechat2.presentation

class ChatBoxActionButtonCancelCallback(private val viewModel: MessageListViewModel2) : Function0<Unit> {

    override fun invoke() {
        viewModel.onChatBoxActionButtonCancelClick()
    }

}
