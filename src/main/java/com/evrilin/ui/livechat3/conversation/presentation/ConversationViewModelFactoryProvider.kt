/*
 * Hands out the fragment's conversationViewModelFactory, reading the property each time invoke
 * runs rather than once at construction.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.lifecycle.ViewModelProvider

private class ConversationViewModelFactoryProvider(
    private val fragment: MessageListFragment3,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.conversationViewModelFactory
    }
}
