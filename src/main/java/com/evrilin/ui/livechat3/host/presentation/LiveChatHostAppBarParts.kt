package com.evrilin.ui.livechat3.host.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The search action of the live chat app bar (the slot body is [SearchIconButton]). */
@Composable
internal fun RowScope.AccountAppBarSearch(onSearchClick: () -> Unit) {
    SearchIconButton(onSearchClick).invoke(this)
}

/**
 * The drop-down menu of the live chat app bar (the slot body is [MenuContent]); [onMenuItemClick]
 * closes the menu before an item's own action runs.
 */
@Composable
internal fun ColumnScope.AccountAppBarMenu(
    onMenuItemClick: () -> Unit,
    onMenuShareBotLinkClick: () -> Unit,
    onMenuSettingsClick: () -> Unit,
    onMenuDevSettingsClick: () -> Unit,
) {
    MenuContent(onMenuShareBotLinkClick, onMenuSettingsClick, onMenuDevSettingsClick).invoke(this, onMenuItemClick)
}

/** A pager tab's label: its text and, when above zero, its conversation count (see [ConversationsPagerTabLabel]). */
@Composable
internal fun TabLabel(tab: TabVs, selected: Boolean) {
    ConversationsPagerTabLabel(selected, tab).invoke()
}
