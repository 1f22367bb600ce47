/*
 * Renders a clickable bar that summarizes scheduled messages with a schedule icon, a centered
 * caption and a view action, placed side by side in a packed horizontal chain. The caption depends
 * on the state: One shows the day and time formatted from its timestamp, and Many shows a plural
 * phrase built from its count. A private modifier draws a thin line along the bottom edge that
 * curves up at both corners. A preview shows the Many case with two messages.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.evrilin.R
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.ex.formatAsDayOfYear
import com.evrilin.ex.formatAsTimeOfTheDay

@Composable
fun ScheduledMessagesInfo(
    state: ScheduledMessagesInfoVs,
    onViewClicked: () -> Unit,
) {
    // Modifier order matters here. The bottom line comes before the clip, so its stroke is not cut
    // off by the rounded corners. The background comes after the clip, so it fills the rounded
    // shape. Padding comes last, so the whole padded area is clickable and shows the bounded
    // ripple.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .drawRoundedBottomLine(EvriLinTheme.colorPalettes.neutral)
            .clip(RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
            .background(EvriLinTheme.colorPalettes.neutral200)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(true),
                onClick = onViewClicked
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        val (icon, text, action) = createRefs()
        // A packed chain keeps the three items together and centers the group in the row, instead
        // of spreading them out to the edges.
        createHorizontalChain(icon, text, action, chainStyle = ChainStyle.Packed)
        // The plural call passes the count twice: the first picks the plural form and the second
        // fills the format argument.
        val textValue = when (state) {
            is ScheduledMessagesInfoVs.One -> stringResource(
                id = R.string.scheduled_messages_bar_text_one,
                state.ts.formatAsDayOfYear(),
                state.ts.formatAsTimeOfTheDay(),
            )
            is ScheduledMessagesInfoVs.Many -> pluralStringResource(
                id = R.plurals.scheduled_messages,
                state.count,
                state.count
            )
        }
        Icon(
            modifier = Modifier
                .size(16.dp)
                .constrainAs(icon) {
                    linkTo(parent.start, text.start)
                },
            value = R.drawable.ic_schedule.toImageValue(),
            tint = EvriLinTheme.colorPalettes.neutral400
        )
        Text(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .constrainAs(text) {
                    start.linkTo(icon.end)
                    end.linkTo(action.start)
                    // With preferredWrapContent, the caption takes its natural width but can
                    // shrink to fit between the icon and the action. Long text then wraps onto up
                    // to two lines instead of pushing the action out of the row.
                    width = Dimension.preferredWrapContent
                },
            style = EvriLinTheme.typography.caption,
            text = textValue,
            color = EvriLinTheme.colorPalettes.neutral500,
            maxLines = 2,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier
                .constrainAs(action) {
                    linkTo(text.end, parent.end)
                },
            style = EvriLinTheme.typography.subtitle2.copy(
                fontSize = EvriLinTheme.typography.caption.fontSize
            ),
            text = stringResource(id = R.string.action_view),
            color = EvriLinTheme.colorPalettes.brandedBlue300,
        )
    }
}

/**
 * The default radius is 9dp, slightly larger than the 8dp corners used by the clip on the bar.
 */
private fun Modifier.drawRoundedBottomLine(
    color: Color,
    radius: Dp = 9.dp,
): Modifier {
    return drawWithCache {
        onDrawWithContent {
            // The content is drawn first, so the stroke is painted on top of the background.
            drawContent()
            val radius = radius.toPx()
            val path = Path()
            path.fillType = PathFillType.EvenOdd
            // The path starts 1px left of the edge, one radius above the bottom, and curves around
            // the bottom-left corner to a point one radius along the bottom. With a 9dp radius at
            // density 2 (18px) and a height of 40px, it runs from (-1, 22) to (18, 40).
            path.moveTo(-1f, size.height - radius)
            path.quadraticBezierTo(
                0f,
                size.height,
                radius,
                size.height
            )
            // The path runs straight along the bottom, then mirrors the left curve and ends 1px
            // past the right edge.
            path.lineTo(size.width - radius, size.height)
            path.quadraticBezierTo(
                size.width,
                size.height,
                size.width + 1,
                size.height - radius
            )
            // The path is open, so it is drawn as a 1dp stroke centered on its line rather than
            // filled.
            drawPath(
                path = path,
                brush = SolidColor(color),
                style = Stroke(width = 1.dp.toPx())
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ScheduledMessagesInfoPreview() {
    EvriLinTheme {
        ScheduledMessagesInfo(state = ScheduledMessagesInfoVs.Many(count = 2), onViewClicked = {})
    }
}
