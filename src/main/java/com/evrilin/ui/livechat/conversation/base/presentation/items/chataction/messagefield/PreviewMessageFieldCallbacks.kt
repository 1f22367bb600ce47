/*
 * Holds the action run when the preview's clear button is clicked.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.messagefield

import com.evrilin.design.base.Callback

class PreviewMessageFieldCallbacks(
    val onClearClicked: Callback
)
