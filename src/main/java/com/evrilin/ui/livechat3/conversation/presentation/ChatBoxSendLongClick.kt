/*
 * Forwards a long press on the send button to the fragment's view model.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class ChatBoxSendLongClick(private val fragment: MessageListFragment3) : () -> Unit {
    override fun invoke() = fragment.viewModel.onChatBoxSendLongClick()
}
