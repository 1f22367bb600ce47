/*
 * Function object that passes the clicked Shortcut, unchanged, to the view model's onShortcutClick
 * and returns nothing.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.design.compose.common.annotation.Shortcut

class ShortcutClickCallback(private val viewModel: MessageListViewModel2) : Function1<Shortcut, Unit> {

    override fun invoke(p1: Shortcut) {
        viewModel.onShortcutClick(p1)
    }

}
