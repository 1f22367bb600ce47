/*
 * Enumerates five named states for the chat box action button.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.chatbox.compose

enum class ActionButtonState {
    Gone,
    InputEmpty,
    Input,
    Preview,
    Recording,
}
