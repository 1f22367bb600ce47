/*
 * Holds Compose-observable visibility for a text message's context menu; showMenu and hideMenu
 * flip it, and only module code may set it directly.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class TextMessageContextMenuState {
    var isMenuVisible by mutableStateOf(false)
        internal set

    fun showMenu() {
        isMenuVisible = true
    }

    fun hideMenu() {
        isMenuVisible = false
    }
}
