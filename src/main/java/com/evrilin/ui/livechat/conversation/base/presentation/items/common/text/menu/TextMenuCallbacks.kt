/*
 * Implemented by whoever shows TextItemMenu; each action receives the item's full text.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu

interface TextMenuCallbacks {
    fun onCopyTextClick(text: String)

    fun onCreateCannedResponseClick(text: String)
}
