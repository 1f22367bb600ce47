/*
 * No-argument function object that calls the view model's onChatBoxActionButtonClick each time it
 * is invoked.
 */
package com.evrilin.ui.livechat2.presentation

class ChatBoxActionButtonCallback(private val viewModel: MessageListViewModel2) : Function0<Unit> {

    override fun invoke() {
        viewModel.onChatBoxActionButtonClick()
    }

}
