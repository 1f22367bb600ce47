/*
 * Sends the chat box add-attachment click to the fragment's view model when invoked.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class ChatBoxAddAttachmentClickAction(
    private val fragment: MessageListFragment3,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onChatBoxAddAttachmentClick()
    }
}
