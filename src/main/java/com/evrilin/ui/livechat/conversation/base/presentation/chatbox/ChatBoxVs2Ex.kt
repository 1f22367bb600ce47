/*
 * Changes the draft text only in the Text state, copying it so the send parameters stay; all other
 * states come back unchanged.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

fun ChatBoxVs2.withMessageText(text: String): ChatBoxVs2 {
    // In the Text branch the smart cast makes this call resolve to the private Text overload, so
    // it does not recurse.
    return when (this) {
        is ChatBoxVs2.Text -> withMessageText(text)
        is ChatBoxVs2.None, is ChatBoxVs2.Template, is ChatBoxVs2.Flow, is ChatBoxVs2.Disabled, is ChatBoxVs2.Audio -> this
    }
}

fun ChatBoxVs2.Text.clear() = withMessageText("")

private fun ChatBoxVs2.Text.withMessageText(text: String) = copy(text = text)
