/*
 * Replaces or clears the text in a chat box's input field and leaves every other chat action
 * unchanged.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.MessageFieldVs

fun ChatActionVs.withMessageText(text: String): ChatActionVs = when (this) {
    is ChatActionVs.ChatBoxVs -> withMessageText(text.toTextValueChars())
    else -> this
}

/**
 * The smart cast makes this call resolve to the private ChatBoxVs overload, not back to this
 * function.
 */
fun ChatActionVs.withMessageText(text: TextValue): ChatActionVs = when (this) {
    is ChatActionVs.ChatBoxVs -> withMessageText(text)
    else -> this
}

fun ChatActionVs.ChatBoxVs.clear(): ChatActionVs.ChatBoxVs = withMessageText("".toTextValueChars())

/**
 * Only an InputVs field gets the new text; any other field kind returns the chat box unchanged.
 */
private fun ChatActionVs.ChatBoxVs.withMessageText(text: TextValue): ChatActionVs.ChatBoxVs {
    val newField = (fieldVs as? MessageFieldVs.InputVs)?.copy(text = text)
    return if (newField == null) this
    else copy(fieldVs = newField)
}
