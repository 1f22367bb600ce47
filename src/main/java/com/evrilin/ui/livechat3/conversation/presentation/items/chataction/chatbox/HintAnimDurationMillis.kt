/*
 * Supplies a fixed 250 millisecond duration as a Long-returning function object.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox

internal object HintAnimDurationMillis : () -> Long {
    override fun invoke() = 250L
}
