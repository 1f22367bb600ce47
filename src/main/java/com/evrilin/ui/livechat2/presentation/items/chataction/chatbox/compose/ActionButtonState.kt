/*
 * Names five distinct states for the chat box action button.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.compose

enum class ActionButtonState {
    Gone,
    InputEmpty,
    Input,
    Preview,
    Recording
}
