/*
 * No-argument function object that triggers the view model's onChatBoxActionButtonLongClickUp on
 * every invoke, returning nothing.
 */
package com.evrilin.ui.livechat2.presentation

class ChatBoxActionButtonLongClickUpCallback(private val viewModel: MessageListViewModel2) : Function0<Unit> {

    override fun invoke() {
        viewModel.onChatBoxActionButtonLongClickUp()
    }

}
