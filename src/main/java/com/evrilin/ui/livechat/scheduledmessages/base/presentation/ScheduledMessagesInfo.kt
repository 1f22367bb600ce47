/*
 * Draws a full-width banner that shows an icon, a message and a fixed view label, colored by the
 * style held in the state, and previews it in both styles. The whole row is one tap target, so
 * onClick fires on a tap anywhere in it. Callers pass the text and style through
 * ScheduledMessagesInfoVs, and onClick does nothing if they leave it out.
 */
package com.evrilin.ui.livechat.scheduledmessages.base.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars

@Composable
fun ScheduledMessagesInfo(state: ScheduledMessagesInfoVs, onClick: () -> Unit = {}) {
    // Remembered so the same interaction source outlives recompositions, and the ripple keeps
    // tracking a press that is in progress.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here. Clip comes before background and clickable, so both the fill
    // and the bounded ripple follow the shape that is rounded only at the bottom corners. Padding
    // comes last, so the tap area and ripple also cover the padded edge.
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp))
            .background(state.style.background())
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Modifier.size(16.dp),
            state.style.icon,
            state.style.iconTint(),
        )
        // The message takes its color from the style and is cut off after two lines. The view
        // label below keeps the branded blue in both styles.
        Text(
            text = state.message.getString(),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = state.style.textColor(),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = EvriLinTheme.typography.caption,
        )
        // Uses subtitle2 with its font size replaced by the caption size, so the label matches the
        // message text in size.
        Text(
            text = stringResource(R.string.action_view),
            color = EvriLinTheme.colorPalettes.brandedBlue300,
            style = EvriLinTheme.typography.subtitle2.copy(
                fontSize = EvriLinTheme.typography.caption.fontSize
            )
        )
    }
}

@Preview
@Composable
fun ScheduledMessagesInfoPreview() {
    EvriLinTheme {
        Column {
            // Stacks a Neutral and a Warning banner so both styles can be compared.
            ScheduledMessagesInfo(state = ScheduledMessagesInfoVs("Scheduled 8 messages".toTextValueChars(), ScheduledMessagesInfoStyle.Neutral))
            ScheduledMessagesInfo(state = ScheduledMessagesInfoVs("Contact is out of 24h window. They have scheduled 8 messages.".toTextValueChars(), ScheduledMessagesInfoStyle.Warning))
        }
    }
}
