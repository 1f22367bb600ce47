/*
 * Shows a chat message's text and, when a meta value is given, places a MessageMeta label beside
 * or under it with a custom Layout. Without meta, the text goes straight to AnnotatedText. With
 * meta, the text and meta become the two children of one Layout, and the whole block is clickable.
 * The text reports the width of its last line through onTextLayout into remembered state. The
 * measure policy reads that width to pick one of three placements: beside the text, inside the
 * last line, or on a row below.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.text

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
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

import com.evrilin.design.R
import com.evrilin.design.compose.common.annotation.AnnotatedText
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs

/**
 * onClick is wired only in the meta branch; the plain-text branch passes just the shortcut and
 * long-click callbacks to AnnotatedText.
 */
@Composable
internal fun TextMessageContent(
    modifier: Modifier = Modifier,
    text: String?,
    meta: MessageMetaVs? = null,
    style: TextStyle = EvriLinTheme.typography.body1,
    textColor: Color = EvriLinTheme.colorPalettes.neutral500,
    metaColor: Color = EvriLinTheme.colorPalettes.neutral300,
    linkColor: Color = textColor,
    onShortcutClick: (Shortcut) -> Unit = {},
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
) {
    if (meta == null) {
        // With neither meta nor text, nothing is emitted at all.
        if (text != null) {
            AnnotatedText(
                modifier = modifier,
                text = text,
                color = textColor,
                linkColor = linkColor,
                style = style,
                onShortcutClick = onShortcutClick,
                onLongClick = onLongClick,
            )
        }
    } else {
        // Stays 0 until onTextLayout first reports a width. Because the measure policy reads this
        // state, a change to it makes the Layout measure again.
        var lastLineWidth by remember { mutableStateOf(0f) }
        // indication is null below, so a click on the bubble shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        val clickableModifier = modifier
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = onLongClick,
                onClick = onClick,
            )
        // Puts the meta next to the text, into the text's last line, or below the text, whichever fits first.
        val measurePolicy = remember {
            // Remembered without keys, so it keeps the same lastLineWidth state object on every
            // recomposition. The destructuring below assumes exactly two children, text first and
            // meta second, as emitted in the Layout content.
            MeasurePolicy { measurables, constraints ->
                val widthSpecified = constraints.minWidth == constraints.maxWidth
                // Dropping minWidth lets each child report its natural width even when the parent
                // fixes the width. For example, fillMaxWidth gives min = max = 300, yet a short
                // text can still measure at 40.
                val looseConstraints = constraints.copy(minWidth = 0)
                val (textPlaceable, metaPlaceable) = measurables
                    .map { it.measure(looseConstraints) }

                when {
                    // Case 1, the whole text and meta fit on one row. With max 300, text 40 and
                    // meta 60, the total 100 < 300. A fixed width lays out at 300 and pushes the
                    // meta to x = 240. Otherwise the width is 100 and the meta sits at x = 40.
                    // Either way the meta's bottom lines up with the text's bottom.
                    textPlaceable.width + metaPlaceable.width < constraints.maxWidth -> {
                        layout(
                            width = if (widthSpecified) {
                                constraints.maxWidth
                            } else {
                                textPlaceable.width + metaPlaceable.width
                            },
                            height = maxOf(textPlaceable.height, metaPlaceable.height),
                        ) {
                            textPlaceable.placeRelative(x = 0, y = 0)
                            metaPlaceable.placeRelative(
                                x = if (widthSpecified) {
                                    constraints.maxWidth - metaPlaceable.width
                                } else {
                                    textPlaceable.width
                                },
                                y = textPlaceable.height - metaPlaceable.height,
                            )
                        }
                    }
                    lastLineWidth + metaPlaceable.width <= constraints.maxWidth -> {
                        // In that example this is max(300, ceil(180.4) + 60 = 241) = 300, so the
                        // meta lands at x = 240. The max keeps the full text width, and ceil
                        // rounds a fractional line width up so the meta starts past the last
                        // glyph.
                        val lastLineRowWidth = maxOf(
                            textPlaceable.width,
                            ceil(lastLineWidth).toInt() + metaPlaceable.width,
                        )
                        layout(
                            width = lastLineRowWidth,
                            height = textPlaceable.height,
                        ) {
                            textPlaceable.placeRelative(x = 0, y = 0)
                            metaPlaceable.placeRelative(
                                x = lastLineRowWidth - metaPlaceable.width,
                                y = textPlaceable.height - metaPlaceable.height,
                            )
                        }
                    }
                    else -> {
                        // Case 3, no room on the last line. The meta takes its own row under the
                        // text, so the height is the sum of both, and it is right-aligned to the
                        // text width.
                        layout(
                            width = textPlaceable.width,
                            height = textPlaceable.height + metaPlaceable.height,
                        ) {
                            textPlaceable.placeRelative(x = 0, y = 0)
                            metaPlaceable.placeRelative(
                                x = textPlaceable.width - metaPlaceable.width,
                                y = textPlaceable.height,
                            )
                        }
                    }
                }
            }
        }
        // The content order here (text, then meta) must match the destructuring in the measure
        // policy.
        Layout(
            measurePolicy = measurePolicy,
            modifier = clickableModifier,
            content = {
                AnnotatedText(
                    modifier = Modifier.wrapContentWidth(),
                    text = text.orEmpty(),
                    color = textColor,
                    linkColor = linkColor,
                    style = style,
                    onTextLayout = {
                        lastLineWidth = it.run {
                            // The last line's extent is right minus left, so the line's horizontal
                            // offset is not counted. This value drives case 2 of the measure
                            // policy.
                            getLineRight(lineCount - 1) - getLineLeft(lineCount - 1)
                        }
                    },
                    onShortcutClick = onShortcutClick,
                    onLongClick = onLongClick,
                )
                MessageMeta(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 8.dp),
                    vs = meta,
                    color = metaColor,
                    iconTint = metaColor,
                )
            },
        )
    }
}

/**
 * Covers text without meta (short, long, and with a link) and text with meta in every placement
 * case, both with a fixed width and a wrapping width.
 */
@Preview(showBackground = true)
@Composable
fun TextMessageContentPreview() {
    // One shared modifier adds the same spacing around every sample; some samples chain
    // fillMaxWidth onto it to fix their width.
    val padding = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    // A single meta value is reused by all samples that show meta.
    val videoMetaVs = MessageMetaVs("13:00", R.drawable.ic_duble_tick)

    EvriLinTheme {
        Column(
            modifier = Modifier.background(EvriLinTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextMessageContent(
                modifier = padding,
                text = "Test",
            )
            TextMessageContent(
                modifier = padding,
                text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. " +
                    "https://google.com " +
                    "Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, " +
                    "when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
            )
            TextMessageContent(
                modifier = padding,
                text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. " +
                    "Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, " +
                    "when an unknown printer took a galley of type and scrambled it to make a type...",
            )
            // fillMaxWidth fixes the width, so a long wrapped text exercises case 2 or 3 against
            // the full row width.
            TextMessageContent(
                modifier = padding.fillMaxWidth(),
                text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. " +
                    "Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, " +
                    "when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
                meta = videoMetaVs
            )
            TextMessageContent(
                modifier = padding,
                text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. " +
                    "Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, " +
                    "when an unknown printer took a galley of type and scrambled it to make a type...",
                meta = videoMetaVs
            )
            // Explicit line breaks make the last line short, so the meta can fit at the end of the
            // email line.
            TextMessageContent(
                modifier = padding,
                text = "Our website is www.sample-shop.example\n" +
                    "Our phone is +34600000000\n" +
                    "Our email is support@sample-shop.example",
                meta = videoMetaVs
            )
            // A short text at fixed width falls into case 1, with the meta pinned to the right
            // edge.
            TextMessageContent(
                modifier = padding.fillMaxWidth(),
                text = "Test",
                meta = videoMetaVs
            )
            // The same short text at wrapping width keeps the meta right after the text, and the
            // bubble is as wide as both together.
            TextMessageContent(
                modifier = padding,
                text = "Test",
                meta = videoMetaVs
            )
        }
    }
}
