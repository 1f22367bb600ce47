/*
 * Stacks message content with an optional reaction badge that overlaps its bottom edge. The
 * content lambda and, when reactions is non-null, a MessageReaction are emitted as up to two
 * children. The measure policy measures both with the incoming constraints and takes the wider
 * width. Its height is the content height plus the badge height, less an 8dp overlap. The badge is
 * then placed, indented by reactionsPaddingStart.
 */
package com.evrilin.ui.livechat2.presentation.items.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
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
    reactions: String? = null,
    reactionsPaddingStart: Dp = 8.dp,
    reactionsBackgroundColor: Color = EvriLinTheme.colorPalettes.neutral100,
    content: @Composable () -> Unit,
): Unit = Layout(
    modifier = modifier,
    content = {
        content()
        reactions?.let {
            MessageReaction(
                reactionsBackgroundColor = reactionsBackgroundColor,
                text = reactions
            )
        }
    },
    measurePolicy = MeasurePolicy { measurables, constraints ->
        require(measurables.size <= 2) {
            "Content should have the only child. Use layout to scope multiple composables if needed"
        }
        // Both children get the parent's constraints unchanged, so neither is limited by the
        // other's size.
        val placeables = measurables.map { it.measure(constraints) }
        val contentPlaceable = placeables.getOrNull(0)
        val reactionPlaceable = placeables.getOrNull(1)

        // The layout is as wide as the wider child; an absent child counts as 0.
        val width = listOf(contentPlaceable, reactionPlaceable).maxOf { it?.width ?: 0 }
        // Reactions overlap the bottom of the content by 8dp
        val height = listOf(
            contentPlaceable?.height ?: 0,
            reactionPlaceable?.run {
                // Example: content 50dp and badge 24dp give 50 + (24 - 8) = 66dp total height.
                val overlay = 8.dp.toPx().toInt()
                height - overlay
            } ?: 0
        ).sum()

        layout(width, height) {
            contentPlaceable?.placeRelative(0, 0)
            // The badge top sits 8dp above the content bottom, matching the overlap subtracted
            // from the height, so its bottom meets the layout's bottom (42 + 24 = 66dp).
            reactionPlaceable?.placeRelative(
                x = reactionsPaddingStart.toPx().toInt(),
                y = contentPlaceable?.let { it.height - 8.dp.toPx().toInt() } ?: 0
            )
        }
    }
)

/**
 * Shows a grey 300x50dp block with one reaction string under the app theme.
 */
@Composable
fun MessageReactionLayoutPreview() = EvriLinTheme {
    MessageReactionLayout(
        modifier = Modifier.padding(16.dp),
        reactions = "\uD83E\uDD2F",
    ) {
        Surface(
            modifier = Modifier.size(width = 300.dp, height = 50.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color.LightGray
        ) { }
    }
}
