/*
 * Renders a quoted-message block: a thin vertical bar next to a column with the sender, an
 * optional header and the body. The whole block is one rounded area that ripples when tapped. The
 * caller supplies the state and the click handler, and the preview feeds fixed sample values
 * inside the theme.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.common.reply

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
internal fun MessageReply(
    modifier: Modifier = Modifier,
    state: MessageReplyVs,
    onClick: () -> Unit,
) {
    // Remembered so that the same source survives recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // Clipping before clickable keeps the ripple inside the rounded corners. Padding after
    // clickable makes the 8dp margin part of the tap target. The IntrinsicSize.Min height sizes
    // the row to its children's minimum height, which is what lets the bar stretch to the text
    // column.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = true),
                onClick = onClick
            )
            .padding(8.dp)
            .wrapContentWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This is a 4dp bar, and fillMaxHeight makes it follow the row's intrinsic height, so it
        // grows with the text.
        Box(
            modifier = Modifier
                .width(4.dp)
                .fillMaxHeight()
                .background(
                    color = EvriLinTheme.colorPalettes.neutral300,
                    shape = RoundedCornerShape(2.dp),
                )
        )
        // Adds a fixed 12dp gap between the bar and the text.
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .width(12.dp)
                .height(IntrinsicSize.Min)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The sender is cut to one line so that long names cannot push the body down.
            Text(
                text = state.sender,
                color = EvriLinTheme.colorPalettes.neutral400,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = EvriLinTheme.typography.subtitle1,
            )
            // The header line is emitted only when header is non-null.
            state.header?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 4.dp),
                    color = EvriLinTheme.colorPalettes.neutral400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = EvriLinTheme.typography.subtitle2,
                )
            }
            // Text below the sender stays capped at three lines: a header plus the body gives 1 +
            // 2 lines, and the body alone gives up to 3.
            Text(
                text = state.body,
                modifier = Modifier.padding(top = 4.dp),
                color = EvriLinTheme.colorPalettes.neutral400,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (state.header == null) 3 else 2,
                style = EvriLinTheme.typography.body1,
            )
        }
    }
}

@Preview
@Composable
fun MessageReplyPreview() {
    EvriLinTheme {
        // Wrapped in EvriLinTheme because the composable reads its colors and typography from the
        // theme.
        MessageReply(
            state = MessageReplyVs(
                "",
                "Alex Rivera",
                "Welcome to our big community, friend!",
                "I have so many ways to help you, including getting you quick and easy auto quote. So what can I do for you?",
            ),
            onClick = {},
        )
    }
}
