/*
 * No-argument function object returning the view model's onChatBoxActionButtonLongClick Boolean
 * result unchanged to its caller.
 */
package com.evrilin.ui.livechat2.presentation

class ChatBoxActionButtonLongClickCallback(private val viewModel: MessageListViewModel2) : Function0<Boolean> {

    override fun invoke() = viewModel.onChatBoxActionButtonLongClick()

}
