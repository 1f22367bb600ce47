/*
 * Lays out a centered horizontal row with one icon button per IconButtonVs, in list order, and
 * sends each tap to one shared nullable handler along with that icon's state.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.component.icon.IconButtonVs

@Composable
fun ChatBoxIconButtonContainer(
    modifier: Modifier = Modifier,
    icons: List<IconButtonVs>,
    onIconClick: ((IconButtonVs) -> Unit)?
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icons.forEach {
            // Padding comes before size, so each icon is 24 dp inside a 36 dp slot; the 16 dp
            // ripple reaches 4 dp past the icon's edge.
            ChatBoxIconButton(
                modifier = Modifier
                    .padding(6.dp)
                    .size(24.dp),
                vs = it,
                onIconClick = {
                    onIconClick?.invoke(it)
                },
            )
        }
    }
}
