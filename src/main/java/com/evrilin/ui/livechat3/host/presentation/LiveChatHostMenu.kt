/*
 * Renders three dropdown entries, and each one calls the shared onItemClick before its own
 * callback.
 */
package com.evrilin.ui.livechat3.host.presentation

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun LiveChatHostMenu(
    onItemClick: () -> Unit,
    onShareBotLinkClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onDevSettingsClick: () -> Unit
) {
    // Because onItemClick runs first, it handles every menu choice in one place.
    DropdownMenuItem(onClick = {
        onItemClick()
        onShareBotLinkClick()
    }) {
        Text(text = "Share bot link...")
    }
    DropdownMenuItem(onClick = {
        onItemClick()
        onSettingsClick()
    }) {
        Text(text = "Settings...")
    }
    DropdownMenuItem(onClick = {
        onItemClick()
        onDevSettingsClick()
    }) {
        Text(text = "Developer settings...")
    }
}
