/*
 * Draws a message body with an optional reaction label that hangs over its bottom edge. The custom
 * Layout emits the content, then a MessageReaction only when reactions is non-null, sizes itself
 * to the wider child, and stacks the two so they overlap by 8dp.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun MessageReactionLayout(
    modifier: Modifier = Modifier,
    reactions: String? = null,
    reactionsPaddingStart: Dp = 8.dp,
    reactionsBackgroundColor: Color = EvriLinTheme.colorPalettes.neutral100,
    content: @Composable () -> Unit
) {
    Layout(
        content = {
            content()
            reactions?.let {
                MessageReaction(
                    text = it,
                    reactionsBackgroundColor = reactionsBackgroundColor
                )
            }
        },
        modifier = modifier
    ) { measurables, constraints ->
        require(measurables.size <= 2) { "Content should have the only child. Use layout to scope multiple composables if needed" }
        // Both children are measured against the same incoming constraints, not against each
        // other, so a reaction wider than the content widens the whole layout.
        val placeables = measurables.map { it.measure(constraints) }

        // Order follows emission, content first and the reaction second; if there are no reactions
        // and content emits two nodes, the second is placed as the reaction.
        val contentPlaceable = placeables.getOrNull(0)
        val reactionPlaceable = placeables.getOrNull(1)

        // Reactions overlap the bottom of the content by 8dp.
        layout(
            width = maxOf(contentPlaceable?.width ?: 0, reactionPlaceable?.width ?: 0),
            height = (contentPlaceable?.height ?: 0) + (reactionPlaceable?.let { it.height - 8.dp.toPx().toInt() } ?: 0)
        ) {
            contentPlaceable?.placeRelative(x = 0, y = 0)
            // With content 100px, reaction 30px and 8dp equal to 8px, the height is 100 + 22 = 122
            // and the reaction sits at y = 92; placeRelative mirrors x in right-to-left layouts.
            reactionPlaceable?.placeRelative(
                x = reactionsPaddingStart.toPx().toInt(),
                y = contentPlaceable?.let { it.height - 8.dp.toPx().toInt() } ?: 0
            )
        }
    }
}

@Preview
@Composable
fun MessageReactionLayoutPreview() {
    EvriLinTheme {
        MessageReactionLayout(
            reactions = "ðŸ”¥ 1 â€¢ ðŸ˜‚ 4 â€¢ ðŸ˜€ 3",
            content = {
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .background(Color.Red)
                )
            }
        )
    }
}
