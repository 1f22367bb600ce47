/*
 * Names the states an action button can take, from Gone through Recording.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose

enum class ActionButtonState {
    Gone, InputEmpty, Input, Preview, Recording
}
