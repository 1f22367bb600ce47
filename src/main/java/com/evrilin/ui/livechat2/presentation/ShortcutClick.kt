/*
 * Hands a clicked Shortcut to the view model through a plain one-argument function type.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.design.compose.common.annotation.Shortcut

import kotlin.Unit

internal class ShortcutClick2(private val viewModel: MessageListViewModel2) : (Shortcut) -> Unit {
    override fun invoke(shortcut: Shortcut) {
        viewModel.onShortcutClick(shortcut)
    }
}
