/*
 * Reports which Shortcut inside a message's text the user clicked.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common.text

import com.evrilin.design.compose.common.annotation.Shortcut

interface TextCallbacks {
    fun onTextShortcutClick(shortcut: Shortcut)
}
