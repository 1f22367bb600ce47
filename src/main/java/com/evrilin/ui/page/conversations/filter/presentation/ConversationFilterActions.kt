/*
 * Sealed one-shot actions, currently only a scroll-to-bottom request.
 */
package com.evrilin.ui.page.conversations.filter.presentation

sealed class ConversationFilterActions {
    object ScrollToBottom : ConversationFilterActions()
}
