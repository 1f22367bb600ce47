/*
 * Helpers that replace the draft of a Text state and return any other state unchanged.
 */
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

fun ChatBoxVs2.withMessageText(text: String): ChatBoxVs2 {
    return if (this is ChatBoxVs2.Text) {
        this.withMessageText(text)
    } else {
        this
    }
}

/**
 * Only text becomes empty; sendParams is kept.
 */
fun ChatBoxVs2.Text.clear() = withMessageText("")

private fun ChatBoxVs2.Text.withMessageText(text: String) = copy(text = text)
