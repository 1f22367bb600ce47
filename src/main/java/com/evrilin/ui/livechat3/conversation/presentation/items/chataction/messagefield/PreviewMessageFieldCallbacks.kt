/*
 * Holds the action run when the preview's clear button is clicked.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield

class PreviewMessageFieldCallbacks(val onClearClicked: () -> Unit)
