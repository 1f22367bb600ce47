/*
 * Lays out a centred horizontal row with one ChatBoxIconButton for each entry in icons. A click
 * hands the clicked IconButtonVs back to onIconClick. When onIconClick is null, the icons still
 * take clicks and show ripples but nothing else happens.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
        // An empty list gives an empty row. Each button takes 36 dp, which is its 24 dp icon plus
        // 6 dp of padding on each side.
        icons.forEach { vs ->
            ChatBoxIconButton(
                Modifier
                    .padding(6.dp)
                    .size(24.dp),
                vs = vs,
                onIconClick = {
                    onIconClick?.invoke(vs)
                }
            )
        }
    }
}
