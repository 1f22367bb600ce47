/*
 * Callback for when a shortcut inside message text is clicked.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common.text

import com.evrilin.design.compose.common.annotation.Shortcut

interface TextCallbacks {

    fun onTextShortcutClick(shortcut: Shortcut)
}
