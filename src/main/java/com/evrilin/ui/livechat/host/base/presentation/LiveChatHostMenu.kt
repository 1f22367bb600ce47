/*
 * Renders one dropdown menu entry for the live chat host's settings, with an icon and a label side
 * by side; tapping it calls the item callback first and then the settings callback.
 */
package com.evrilin.ui.livechat.host.base.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R

@Composable
fun LiveChatHostMenu(
    onItemClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onDevSettingsClick: () -> Unit,
) {
    DropdownMenuItem(
        onClick = {
            onItemAndSettingsClick(
                onItemClick = onItemClick,
                onSettingsClick = onSettingsClick,
            )
        },
    ) {
        // The icon and text are centred vertically so they line up even if their heights differ.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.ic_live_chat_settings),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = stringResource(R.string.live_chat_host_settings),
            )
        }
    }
}

private fun onItemAndSettingsClick(
    onItemClick: () -> Unit,
    onSettingsClick: () -> Unit,
) {
    // The item callback runs before the settings callback.
    onItemClick()
    onSettingsClick()
}

private fun onItemAndDevSettingsClick(
    onItemClick: () -> Unit,
    onDevSettingsClick: () -> Unit,
) {
    // Same order as above, but it ends with the developer settings callback.
    onItemClick()
    onDevSettingsClick()
}
