/*
 * Holds the listener that receives the field's full text after each edit.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.messagefield

class InputMessageFieldCallbacks(
    val onTextChanged: (String) -> Unit
)
