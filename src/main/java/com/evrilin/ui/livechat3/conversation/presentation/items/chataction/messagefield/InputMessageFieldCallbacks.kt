/*
 * Holder for one listener that receives the message field's full current text.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield

class InputMessageFieldCallbacks(
    val onTextChanged: (String) -> Unit
)
