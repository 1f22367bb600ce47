/*
 * Renders the body of a chat text bubble. With no meta it shows only the annotated text. With
 * meta, a custom Layout measures the text and the meta item and puts the meta beside the text,
 * inside its last line, or under it. The text's layout callback stores the width of the last
 * rendered line in remembered state, and the measure block reads it to decide whether the meta
 * fits on that line. A preview composable stacks sample calls that cover each branch.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.text

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import com.evrilin.design.R
import com.evrilin.design.compose.common.annotation.AnnotatedText
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TextMessageContent(
    modifier: Modifier = Modifier,
    text: String?,
    meta: MessageMetaVs? = null,
    textStyle: TextStyle = EvriLinTheme.typography.body1,
    textColor: Color = EvriLinTheme.colorPalettes.neutral500,
    metaTintColor: Color = EvriLinTheme.colorPalettes.neutral300,
    linkColor: Color = textColor,
    onShortcutClick: (Shortcut) -> Unit = {},
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
) {
    // With no meta, a null text draws nothing at all. With meta, a null text becomes an empty
    // string so the meta still appears.
    if (meta == null) {
        if (text != null) {
            AnnotatedText(
                modifier,
                text,
                textColor,
                linkColor,
                textStyle,
                onShortcutClick = onShortcutClick,
                onLongClick = onLongClick,
            )
        }
    } else {
        // Written by the text's onTextLayout callback and read by the measure block below. It
        // starts at 0, so until a text layout has reported, the last-line check treats that line
        // as empty.
        var lastLineWidth by remember { mutableStateOf(0f) }
        // Remembered so the same source survives recomposition. Together with indication = null,
        // clicks on the bubble draw no visual feedback.
        val interactionSource = remember { MutableInteractionSource() }
        // The order of the children in content matters: the measure block takes the text as
        // placeables[0] and the meta as placeables[1].
        Layout(
            modifier = modifier.combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = onLongClick,
                onClick = onClick,
            ),
            content = {
                AnnotatedText(
                    Modifier.wrapContentWidth(),
                    text.orEmpty(),
                    textColor,
                    linkColor,
                    textStyle,
                    onTextLayout = { layout: TextLayoutResult ->
                        lastLineWidth = layout.getLineRight(layout.lineCount - 1) -
                            layout.getLineLeft(layout.lineCount - 1)
                    },
                    onShortcutClick = onShortcutClick,
                    onLongClick = onLongClick,
                )
                MessageMeta(
                    meta,
                    Modifier
                        .wrapContentWidth()
                        .padding(start = 8.dp),
                    metaTintColor,
                    metaTintColor,
                )
            },
        ) { measurables, constraints ->
            val maxWidth = constraints.maxWidth
            // True when the parent forces an exact width, as fillMaxWidth does. The RIGHT branch
            // then takes the full width and pins the meta to the right edge.
            val fixedWidth = constraints.minWidth == maxWidth
            // minWidth is cleared so each child reports its natural width even under fixed-width
            // constraints. Without this, both children would be forced to maxWidth and the meta
            // could never fit beside the text.
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0)) }
            val textPlaceable = placeables[0]
            val metaPlaceable = placeables[1]

            // Meta goes beside the text if it fits, else after the last line, else below it
            val placement = when {
                // The comparison is strict. With maxWidth 300, text 200 and meta 100, the sum
                // equals 300, so this branch is skipped and the last-line check decides.
                textPlaceable.width + metaPlaceable.width < maxWidth -> MetaPlacement.RIGHT
                lastLineWidth + metaPlaceable.width <= maxWidth -> MetaPlacement.LAST_LINE
                else -> MetaPlacement.BOTTOM_RIGHT
            }

            val lastLineRowWidth =
                maxOf(textPlaceable.width, ceil(lastLineWidth + metaPlaceable.width).toInt())

            when (placement) {
                // The height is the taller of the two children. The meta's y of textHeight −
                // metaHeight lines up the bottom edges of meta and text.
                MetaPlacement.RIGHT -> layout(
                    if (fixedWidth) maxWidth else textPlaceable.width + metaPlaceable.width,
                    maxOf(textPlaceable.height, metaPlaceable.height),
                ) {
                    textPlaceable.placeRelative(0, 0)
                    metaPlaceable.placeRelative(
                        if (fixedWidth) maxWidth - metaPlaceable.width else textPlaceable.width,
                        textPlaceable.height - metaPlaceable.height,
                    )
                }

                // No extra height is added. The width grows only when the last line plus the meta
                // is wider than the text, and the meta sits flush with the bottom-right corner.
                MetaPlacement.LAST_LINE -> layout(lastLineRowWidth, textPlaceable.height) {
                    textPlaceable.placeRelative(0, 0)
                    metaPlaceable.placeRelative(
                        lastLineRowWidth - metaPlaceable.width,
                        textPlaceable.height - metaPlaceable.height,
                    )
                }

                // The meta gets its own row: the height grows by the meta's height, the width
                // stays the text's width, and the meta is right-aligned under the text.
                MetaPlacement.BOTTOM_RIGHT -> layout(
                    textPlaceable.width,
                    textPlaceable.height + metaPlaceable.height,
                ) {
                    textPlaceable.placeRelative(0, 0)
                    metaPlaceable.placeRelative(
                        textPlaceable.width - metaPlaceable.width,
                        textPlaceable.height,
                    )
                }
            }
        }
    }
}

/**
 * Shows three cases without meta (short, long with a URL, and ending in an ellipsis) and several
 * with meta, in both wrap-content and fillMaxWidth modifiers, so each placement branch and the
 * fixed-width case can be seen.
 */
@Composable
fun TextMessageContentPreview() {
    val modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 8.dp)
    val shortWord = "Test"
    val longWord = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. https://google.com Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book."
    val longWordTruncated = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type..."
    val longWordPlain = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book."
    val meta = MessageMetaVs("13:00", R.drawable.ic_duble_tick)

    // Its lines differ in width, so the last line is narrower than the widest line, which is the
    // case the LAST_LINE check measures.
    val textWithLinks = """
        Our website is www.shop.example
        Our phone is +10000000000
        Our email is support@shop.example
    """.trimIndent()

    EvriLinTheme {
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextMessageContent(text = shortWord, modifier = modifier)
            TextMessageContent(text = longWord, modifier = modifier)
            TextMessageContent(text = longWordTruncated, modifier = modifier)

            // With fillMaxWidth applied after padding, the Layout gets equal min and max width,
            // which takes the fixedWidth path.
            TextMessageContent(text = longWordPlain, meta = meta, modifier = modifier.fillMaxWidth())
            TextMessageContent(text = longWordTruncated, meta = meta, modifier = modifier)
            TextMessageContent(text = textWithLinks, meta = meta, modifier = modifier)
            TextMessageContent(text = shortWord, meta = meta, modifier = modifier.fillMaxWidth())
            // The short word with meta at wrap-content width takes the RIGHT branch at natural
            // width, in contrast to the stretched version above.
            TextMessageContent(text = shortWord, meta = meta, modifier = modifier)
        }
    }
}
