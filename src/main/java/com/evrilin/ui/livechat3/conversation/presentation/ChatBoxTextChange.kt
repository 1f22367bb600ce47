/*
 * Passes each new chat box text, unchanged, to the fragment's view model.
 */
package com.evrilin.ui.livechat3.conversation.presentation

private class ChatBoxTextChange(private val fragment: MessageListFragment3) : (String) -> Unit {
    override fun invoke(it: String) = fragment.viewModel.onChatBoxTextChange(it)
}
