/*
 * Supplies a fixed 1250 millisecond duration through a function-type object.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox

internal object HintDurationMillis : () -> Long {
    override fun invoke() = 1250L
}
