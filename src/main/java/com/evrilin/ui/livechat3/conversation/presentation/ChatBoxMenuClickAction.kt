/*
 * Passes a chat box menu click to the fragment's view model.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class ChatBoxMenuClickAction(
    private val fragment: MessageListFragment3,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onChatBoxMenuClick()
    }
}
