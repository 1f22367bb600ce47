/*
 * Listener that PreviewMessageFieldView calls when its clear button is tapped.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.messagefield

class PreviewMessageFieldCallbacks(
	val onClearClicked: () -> Unit
)
