/*
 * Adapts three menu actions into a column-scoped composable menu slot, rendering LiveChatHostMenu
 * with the item-click callback supplied by the menu host.
 */
package com.evrilin.ui.livechat3.host.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class MenuContent(
    private val onMenuShareBotLinkClick: () -> Unit,
    private val onMenuSettingsClick: () -> Unit,
    private val onMenuDevSettingsClick: () -> Unit
) : @Composable (ColumnScope, () -> Unit) -> Unit {

    @Composable
    override fun invoke(
        columnScope: ColumnScope,
        onMenuItemClick: () -> Unit
    ) {
        // Arguments are passed by position, so this order decides which callback reaches which
        // parameter.
        LiveChatHostMenu(
            onMenuItemClick,
            onMenuShareBotLinkClick,
            onMenuSettingsClick,
            onMenuDevSettingsClick
        )
    }
}
