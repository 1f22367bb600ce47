/*
 * Forwards a send tap in the chat box to the fragment's view model.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class ChatBoxSendClick(private val fragment: MessageListFragment3) : () -> Unit {
    override fun invoke() = fragment.viewModel.onChatBoxSendClick()
}
