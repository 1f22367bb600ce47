/*
 * Receives message text for the copy and snippet menu actions.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common.text.menu

interface TextMenuCallbacks {
    fun onCopyTextClick(text: String)
    fun onCreateCannedResponseClick(text: String)
}
