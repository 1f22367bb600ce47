/*
 * Passes the chat box lifecycle pause to the fragment's view model on invoke.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class ChatBoxLifecyclePauseAction(
    private val fragment: MessageListFragment3,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onChatBoxLifecyclePause()
    }
}
