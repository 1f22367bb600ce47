/*
 * Forwards the key of the clicked action on a disabled chat box, unchanged, to the fragment's view
 * model.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBoxVs2

private class DisabledChatBoxActionClickFunction(
    private val fragment: MessageListFragment3,
) : (ChatBoxVs2.Disabled.Key) -> Unit {

    override fun invoke(key: ChatBoxVs2.Disabled.Key) {
        fragment.viewModel.onDisabledChatBoxActionClick(key)
    }
}
