/*
 * Reloads the initial message page through the view model, reading the fragment's conversation,
 * channel and message ids when invoked.
 */
package com.evrilin.ui.conversation.base.presentation

private class FirstPageErrorRetryAction(
    private val fragment: MessageListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.initialPageMessages(
            fragment.conversationId,
            fragment.channelId,
            fragment.messageId,
        )
    }
}
