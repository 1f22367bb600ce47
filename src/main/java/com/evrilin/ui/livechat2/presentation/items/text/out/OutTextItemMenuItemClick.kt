/*
 * Menu-item handler for an outgoing text item that clears the menu-expanded state and then passes
 * the chosen operation to onMenuItemClick.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

import androidx.compose.runtime.MutableState

import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemMenuOperation

internal class OutTextItemMenuItemClick(
    private val callbacks: TextItemCallbacks,
    private val menuExpanded: MutableState<Boolean>,
) : (TextItemMenuOperation) -> Unit {
    /**
     * Because the state is written first, the menu is already closed if onMenuItemClick throws.
     */
    override fun invoke(it: TextItemMenuOperation) {
        // Close the menu before forwarding the chosen operation
        menuExpanded.value = false
        callbacks.onMenuItemClick(it)
    }
}
