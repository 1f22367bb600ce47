/*
 * Stacks a content composable above an optional reaction chip that overlaps the bottom of the
 * content by 8dp and is shifted right by reactionsPaddingStart. A custom Layout measures both
 * children with the same constraints and takes the wider child's width. Its height is both heights
 * minus the overlap. It places the content at the origin and the chip at the content's bottom
 * edge.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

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
    text: String? = null,
    reactionsPaddingStart: Dp = 8.dp,
    color: Color = EvriLinTheme.colorPalettes.neutral100,
    content: @Composable () -> Unit
) {
    Layout(
        content = {
            content()
            text?.let {
                MessageReaction(color = color, text = it)
            }
        },
        modifier = modifier
    ) { measurables, constraints ->
        require(measurables.size <= 2) {
            "Content should have the only child. Use layout to scope multiple composables if needed"
        }

        val placeables = measurables.map { it.measure(constraints) }
        // Index 0 is the content and index 1 is the chip, because content() is emitted first. If
        // content emits nothing, the chip takes index 0 and is placed as if it were content.
        val contentPlaceable = placeables.getOrNull(0)
        val reactionsPlaceable = placeables.getOrNull(1)

        // Reactions overlap the bottom of the content by 8dp
        layout(
            maxOf(contentPlaceable?.width ?: 0, reactionsPlaceable?.width ?: 0),
            (contentPlaceable?.height ?: 0) + (reactionsPlaceable?.let { it.height - 8.dp.toPx().toInt() } ?: 0),
        ) {
            contentPlaceable?.placeRelative(0, 0)
            // Example: content 100px tall at density 2 gives an overlap of 16px, so the chip sits
            // at y = 84 and the layout is 84 px plus the chip's height tall.
            reactionsPlaceable?.placeRelative(
                reactionsPaddingStart.toPx().toInt(),
                contentPlaceable?.let { it.height - 8.dp.toPx().toInt() } ?: 0
            )
        }
    }
}

@Composable
@Preview
fun MessageReactionLayoutPreview() {
    EvriLinTheme {
        MessageReactionLayout(text = "‚ù§") {
            PreviewComposable()
        }
    }
}
