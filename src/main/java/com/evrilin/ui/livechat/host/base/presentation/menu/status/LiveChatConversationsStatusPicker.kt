/*
 * Renders a pill-shaped, tappable row with the current conversation status label and a down
 * chevron, and passes taps to the caller's onClick. A private extension maps the status enum to a
 * localized string. The composable holds no state, so the caller owns the selected value and
 * decides what a tap does.
 */
package com.evrilin.ui.livechat.host.base.presentation.menu.status

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun LiveChatConversationsStatusPicker(
    state: LiveChatConversationsStatusVs,
    onClick: () -> Unit,
) {
    // Modifier order matters: clipping first keeps the ripple inside the circle, and padding after
    // clickable puts the padded area inside the touch target.
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .clickable(
                interactionSource = null,
                indication = ripple(
                    bounded = true,
                    color = EvriLinTheme.colorPalettes.brandedBlue300,
                ),
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .semantics(mergeDescendants = true) {
                // Merging descendants with the Button role makes accessibility services announce
                // the label and row as one button.
                role = Role.Button
            },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = state.toStringLabel(),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.subtitle1,
            textAlign = TextAlign.Start,
        )

        // A null content description leaves the decorative chevron out of the merged announcement.
        Icon(
            modifier = Modifier
                .size(24.dp),
            painter = painterResource(id = R.drawable.ic_chevron_down_small),
            tint = EvriLinTheme.colorPalettes.neutral500,
            contentDescription = null,
        )
    }
}

@Composable
private fun LiveChatConversationsStatusVs.toStringLabel(): String {
    // The when covers every enum value, so adding a status fails to compile until it gets a label
    // here.
    val stringRes = when (this) {
        LiveChatConversationsStatusVs.OPEN -> com.evrilin.R.string.livechat_conversations_status_title_open
        LiveChatConversationsStatusVs.CLOSED -> com.evrilin.R.string.livechat_conversations_status_title_closed
        LiveChatConversationsStatusVs.ALL -> com.evrilin.R.string.livechat_conversations_status_title_all
    }

    return stringResource(id = stringRes)
}
