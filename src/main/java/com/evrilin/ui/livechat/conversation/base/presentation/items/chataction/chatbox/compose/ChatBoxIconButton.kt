/*
 * Draws one chat box icon button inside a badge wrapper that shows the badge when the view state's
 * showBadge is set. The icon takes the caller's modifier, then a click handler with an unbounded
 * 16 dp ripple, then the background from the view state.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.chatbox.compose

import androidx.compose.foundation.clickable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.design.component.icon.IconButtonVs
import com.evrilin.design.compose.common.ItemWithBadge
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.compatibility.icon.iconBackground

@Composable
fun ChatBoxIconButton(
    modifier: Modifier = Modifier,
    vs: IconButtonVs,
    onIconClick: () -> Unit,
) {
    ItemWithBadge(
        item = {
            Icon(
                modifier = modifier
                    .then(
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 16.dp),
                            enabled = true,
                            onClick = onIconClick,
                        )
                    )
                    .iconBackground(vs.iconBackground),
                value = vs.icon,
            )
        },
        showBadge = vs.showBadge,
    )
}
