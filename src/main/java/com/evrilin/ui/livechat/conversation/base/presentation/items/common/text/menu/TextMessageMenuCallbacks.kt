/*
 * Context-menu actions for a text message; copy and canned-response receive the message text,
 * alongside the inherited share callbacks.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageCallbacks

interface TextMessageMenuCallbacks : ShareMessageCallbacks {
    fun onCopyTextClick(text: String)

    fun onCreateCannedResponseClick(text: String)
}
