/*
 * Draws a quoted message as a rounded, clickable card: a thin accent bar next to a column holding
 * the sender, an optional header and the body, all read from a MessageReplyVs. The caller supplies
 * the click handler, and the card keeps no state apart from its remembered interaction source. The
 * preview function wraps one sample card in EvriLinTheme.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common.reply

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun MessageReply(modifier: Modifier = Modifier, state: MessageReplyVs, onClick: () -> Unit) {
    // Clip comes before clickable so the bounded ripple stays inside the rounded corners, and
    // padding comes after clickable so the padded area also takes taps. The IntrinsicSize.Min
    // height makes the row only as tall as its content needs, which lets the bar's fillMaxHeight
    // match the text column instead of the parent.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .padding(8.dp)
            .wrapContentWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        // Vertical accent bar beside the quoted message
        Box(
            modifier = Modifier
                .width(4.dp)
                .fillMaxHeight()
                .background(
                    EvriLinTheme.colorPalettes.neutral300,
                    RoundedCornerShape(2.dp)
                )
        )
        // Leaves a fixed 12dp gap between the accent bar and the text column.
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .width(12.dp)
                .height(IntrinsicSize.Min)
        )
        Column {
            Text(
                text = state.sender,
                color = EvriLinTheme.colorPalettes.neutral400,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = EvriLinTheme.typography.subtitle1
            )
            // Only a null header is skipped, so an empty string still adds a padded line.
            if (state.header != null) {
                Text(
                    text = state.header,
                    modifier = Modifier.padding(top = 4.dp),
                    color = EvriLinTheme.colorPalettes.neutral400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = EvriLinTheme.typography.subtitle2
                )
            }
            // The body loses a line when a header is present, so the text stays at most four lines
            // either way: 1 + 1 + 2 with a header, or 1 + 3 without one.
            Text(
                text = state.body,
                modifier = Modifier.padding(top = 4.dp),
                color = EvriLinTheme.colorPalettes.neutral400,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (state.header != null) 2 else 3,
                style = EvriLinTheme.typography.body1
            )
        }
    }
}

@Composable
fun MessageReplyPreview() {
    EvriLinTheme {
        // This sample has a header, so the long body is cut to two lines and ends in an ellipsis.
        MessageReply(
            state = MessageReplyVs(
                id = "",
                sender = "Alex Sample",
                header = "Welcome to our big community, friend!",
                body = "I have so many ways to help you, including getting you quick and easy auto quote. So what can I do for you?"
            ),
            onClick = {}
        )
    }
}
