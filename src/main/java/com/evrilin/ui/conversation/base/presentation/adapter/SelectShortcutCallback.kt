package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.common.annotation.toShortcut

@Deprecated("Directly use ClickListener<Shortcut>")
typealias ShortcutClickedCallback = (Shortcut) -> Unit

/**
 * Parses [url] into a shortcut and passes it on; returns false for unknown shortcuts.
 */
operator fun ((Shortcut) -> Unit).invoke(url: String): Boolean {
    // Unknown shortcuts return false before the callback runs, so the callback only ever receives
    // a recognized shortcut.
    val shortcut = when (val result = url.toShortcut()) {
        is Shortcut.Unknown -> return false
        else -> result
    }

    invoke(shortcut)
    return true
}
