/*
 * Draws a tappable preview of a quoted message: a narrow neutral accent bar next to a column
 * holding the sender, an optional header and the body, each cut off with an ellipsis. The caller
 * passes a MessageReplyVs for the text and an onClick lambda, and the whole row is one click
 * target with a ripple. A sample composable renders it inside the theme.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.items.common.reply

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
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun MessageReply(
    modifier: Modifier = Modifier,
    state: MessageReplyVs,
    onClick: () -> Unit,
) {
    // Modifier order matters here: clip comes before clickable so the ripple stays inside the 8dp
    // rounded corners, and padding comes after it so the padded area is still part of the touch
    // target. height(IntrinsicSize.Min) makes the row only as tall as its content, which gives the
    // bar's fillMaxHeight a finite height that matches the text column.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(),
                onClick = onClick,
            )
            .padding(8.dp)
            .wrapContentWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        // Vertical accent bar on the left of the quoted message
        Box(
            modifier = Modifier
                .width(4.dp)
                .fillMaxHeight()
                .background(EvriLinTheme.colorPalettes.neutral300, RoundedCornerShape(2.dp))
        )
        // Keeps a fixed 12dp gap between the accent bar and the text column.
        Spacer(
            Modifier
                .fillMaxHeight()
                .width(12.dp)
                .height(IntrinsicSize.Min)
        )
        Column {
            Text(
                text = state.sender,
                style = EvriLinTheme.typography.subtitle1,
                color = EvriLinTheme.colorPalettes.neutral400,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The header line appears only when header is non-null; an empty string still takes up
            // a line and its top padding.
            state.header?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 4.dp),
                    style = EvriLinTheme.typography.subtitle2,
                    color = EvriLinTheme.colorPalettes.neutral400,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Body lines shrink when a header is shown, so the text block tops out at four lines:
            // 1 sender, 1 header and 2 body lines, or 1 sender and 3 body lines.
            Text(
                text = state.body,
                modifier = Modifier.padding(top = 4.dp),
                style = EvriLinTheme.typography.body1,
                color = EvriLinTheme.colorPalettes.neutral400,
                maxLines = if (state.header != null) 2 else 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
fun MessageReplyPreview() {
    EvriLinTheme {
        // With a header set, this sample shows the two-line body limit.
        MessageReply(
            state = MessageReplyVs(
                id = "1",
                sender = "Sender",
                header = "Image • Front page",
                body = "Текст комментария к изображению",
            ),
            onClick = { },
        )
    }
}
