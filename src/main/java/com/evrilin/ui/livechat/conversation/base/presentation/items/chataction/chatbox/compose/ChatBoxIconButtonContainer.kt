/*
 * Lays out icon buttons in a row, centred both ways and kept in list order; an empty list gives an
 * empty row.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.chatbox.compose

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
    onIconClick: (IconButtonVs.() -> Unit)?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icons.forEach { vs ->
            ChatBoxIconButton(
                modifier = Modifier
                    .padding(6.dp)
                    .size(24.dp),
                vs = vs,
                onIconClick = { onIconClick?.invoke(vs) },
            )
        }
    }
}
