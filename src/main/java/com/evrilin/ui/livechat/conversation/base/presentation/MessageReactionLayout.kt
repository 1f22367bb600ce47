/*
 * Stacks a message body with an optional reaction badge that hangs off its bottom edge. The custom
 * measure policy takes the first child as the content and the second as the reaction. It sizes the
 * box to the wider of the two and lets the reaction overlap the content's bottom by 8dp, shifted
 * right by the start padding.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun MessageReactionLayout(
    modifier: Modifier = Modifier,
    reaction: String? = null,
    reactionsPaddingStart: Dp = 8.dp,
    reactionColor: Color = EvriLinTheme.colorPalettes.neutral100,
    content: @Composable () -> Unit
) {
    // Rebuilt only when the start padding changes; colour and reaction text reach the layout
    // through the children, not the policy.
    val measurePolicy = remember(reactionsPaddingStart) {
        MeasurePolicy { measurables, constraints ->
            if (measurables.size > 2) throw IllegalArgumentException(
                "Content should have the only child. " +
                        "Use layout to scope multiple composables if needed"
            )
            // Both children get the parent's constraints unchanged, so each is measured
            // independently of the other.
            val placeables = measurables.map { it.measure(constraints) }
            val contentPlaceable = placeables.getOrNull(0)
            val reactionPlaceable = placeables.getOrNull(1)
            val width = maxOf(contentPlaceable?.width ?: 0, reactionPlaceable?.width ?: 0)
            // The reaction overlaps the bottom of the content by 8dp
            val height = (contentPlaceable?.height ?: 0) +
                    (reactionPlaceable?.height?.minus(8.dp.toPx().toInt()) ?: 0)
            layout(width, height) {
                contentPlaceable?.placeRelative(0, 0)
                // With density 2, a 100px content and a 40px reaction: 8dp is 16px, so the
                // reaction sits at y = 84 and the layout is 124px tall. With no reaction, the
                // height is just the content's.
                reactionPlaceable?.placeRelative(
                    reactionsPaddingStart.toPx().toInt(),
                    contentPlaceable?.height?.minus(8.dp.toPx().toInt()) ?: 0
                )
            }
        }
    }
    // The reaction is emitted after the content so it becomes the second measurable, and it is
    // left out entirely when reaction is null.
    Layout(
        content = {
            content()
            if (reaction != null) MessageReaction(color = reactionColor, text = reaction)
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

@ExtendedPreview
@Composable
fun MessageReactionLayoutPreview() = EvriLinTheme {
    MessageReactionLayout(reaction = "❤️") {
        NoteMessageBody(
            message = previewNoteMessage(),
            knownAgentIds = emptyList()
        )
    }
}
