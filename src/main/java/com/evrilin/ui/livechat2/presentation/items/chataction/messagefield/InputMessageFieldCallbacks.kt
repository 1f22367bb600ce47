/*
 * Listener that InputMessageFieldView calls with the field's whole text after each change.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.messagefield

class InputMessageFieldCallbacks(
	val onTextChanged: (String) -> Unit
)
