/*
 * Draws the text of a chat message, optionally followed by a meta block rendered by MessageMeta.
 * Without meta the text is shown alone through AnnotatedText. With meta, both go into a custom
 * Layout whose measure policy picks one of three MetaPlacement cases. The width of the text's last
 * line is captured into state from the text layout callback, and the measure policy reads it to
 * decide whether the meta can sit inside that line's trailing space. The preview renders several
 * mixes of text length, container width and meta.
 */
package com.evrilin.ui.livechat2.presentation.items.text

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
import com.evrilin.design.compose.common.annotation.AnnotatedText
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs

@Composable
internal fun TextMessageContent(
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
    // With no meta and a null text nothing is emitted, so the composable takes no space.
    if (meta == null) {
        if (text != null) {
            AnnotatedText(
                modifier = modifier,
                text = text,
                color = textColor,
                linkColor = linkColor,
                style = textStyle,
                onShortcutClick = onShortcutClick,
                onLongClick = onLongClick,
            )
        }
    } else {
        // Pixel width of the text's last line, written by onTextLayout and read in the measure
        // policy. It starts at 0f, so until the text reports a layout the policy treats the last
        // line as empty. Because it is snapshot state read during measurement, a new value can
        // trigger another measure pass.
        var lastLineWidth by remember { mutableStateOf(0f) }
        // Remembered so the same source survives recomposition; with indication null, clicks on
        // the whole bubble show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The click handlers wrap the entire Layout, so a tap on the meta counts like a tap on the
        // text.
        val modifier2 = modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onLongClick = onLongClick,
            onClick = onClick
        )
        val measurePolicy = MeasurePolicy { measurables, constraints ->
            val minWidth = constraints.minWidth
            val maxWidth = constraints.maxWidth
            // True when the parent fixes the width, for example through fillMaxWidth, where
            // minWidth and maxWidth are equal.
            val equalWidth = minWidth == maxWidth
            // Dropping minWidth lets each child shrink to its content even under a fixed width.
            // Keeping maxWidth makes the text wrap at the available width.
            val textMessageConstraints = constraints.copy(minWidth = 0)
            val placeables = measurables.map { measurable ->
                measurable.measure(textMessageConstraints)
            }
            // Indices follow the content lambda order (text first, meta second), so the policy
            // expects exactly these two children.
            val textPlaceable = placeables[0]
            val metaPlaceable = placeables[1]

            val placement = when {
                // Text and meta fit side by side on one row
                textPlaceable.width + metaPlaceable.width < maxWidth -> MetaPlacement.RIGHT

                // Meta does not fit after the last text line, so it goes below the text
                lastLineWidth + metaPlaceable.width > textPlaceable.width -> MetaPlacement.BOTTOM_RIGHT

                // Meta fits at the end of the last text line
                else -> MetaPlacement.LAST_LINE
            }

            when (placement) {
                MetaPlacement.RIGHT -> {
                    // With a fixed width the row fills maxWidth and the meta is pushed to the
                    // right edge; otherwise the row is exactly text plus meta wide. Both variants
                    // bottom-align the meta with the text.
                    layout(if (equalWidth) maxWidth else textPlaceable.width + metaPlaceable.width, maxOf(textPlaceable.height, metaPlaceable.height)) {
                        textPlaceable.placeRelative(0, 0)
                        metaPlaceable.placeRelative(
                            if (equalWidth) maxWidth - metaPlaceable.width else textPlaceable.width,
                            textPlaceable.height - metaPlaceable.height
                        )
                    }
                }
                MetaPlacement.LAST_LINE -> {
                    // Size is the text's own box. The meta is drawn over the bottom-right corner,
                    // relying on the blank space after the last line measured above.
                    layout(textPlaceable.width, textPlaceable.height) {
                        textPlaceable.placeRelative(0, 0)
                        metaPlaceable.placeRelative(
                            textPlaceable.width - metaPlaceable.width,
                            textPlaceable.height - metaPlaceable.height
                        )
                    }
                }
                MetaPlacement.BOTTOM_RIGHT -> {
                    // Height grows by the meta's height, and the meta sits under the text,
                    // right-aligned to the text's width.
                    layout(textPlaceable.width, textPlaceable.height + metaPlaceable.height) {
                        textPlaceable.placeRelative(0, 0)
                        metaPlaceable.placeRelative(
                            textPlaceable.width - metaPlaceable.width,
                            textPlaceable.height
                        )
                    }
                }
            }
        }
        // onTextLayout takes lineRight minus lineLeft of the final line, giving the width actually
        // covered by that line's glyphs rather than the whole text box. A null text is shown as an
        // empty string so the layout still has its first child.
        Layout(
            modifier = modifier2,
            content = {
                AnnotatedText(
                    modifier = Modifier
                        .wrapContentWidth(),
                    text = text.orEmpty(),
                    color = textColor,
                    linkColor = linkColor,
                    style = textStyle,
                    onShortcutClick = onShortcutClick,
                    onLongClick = onLongClick,
                    onTextLayout = { textLayoutResult ->
                        lastLineWidth = (textLayoutResult.getLineRight(textLayoutResult.lineCount - 1) -
                            textLayoutResult.getLineLeft(textLayoutResult.lineCount - 1))
                    }
                )

                MessageMeta(
                    vs = meta,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 8.dp),
                    textColor = metaTintColor,
                    iconTint = metaTintColor
                )
            },
            measurePolicy = measurePolicy
        )
    }
}

@Preview
@Composable
internal fun TextMessageContentPreview() {
    // Shared padding for every sample; meta samples reuse one MessageMetaVs with a time label and
    // a status icon.
    val textMessageModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    val vs = MessageMetaVs(
        text = "13:00",
        statusIcon = com.evrilin.design.R.drawable.ic_duble_tick
    )
    EvriLinTheme {
        Column(
            modifier = Modifier.background(EvriLinTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Samples without meta take the plain AnnotatedText path, including one with a link
            // and one with a long wrapped paragraph.
            TextMessageContent(
                modifier = textMessageModifier,
                text = "Test"
            )
            TextMessageContent(
                modifier = textMessageModifier,
                text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. https://google.com Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book."
            )
            TextMessageContent(
                modifier = textMessageModifier,
                text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type..."
            )
            // fillMaxWidth gives equal min and max width, exercising the fixed-width branch with
            // long text, which should land in LAST_LINE or BOTTOM_RIGHT.
            TextMessageContent(
                modifier = textMessageModifier.fillMaxWidth(),
                text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.",
                meta = vs
            )
            TextMessageContent(
                modifier = textMessageModifier,
                text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type...",
                meta = vs
            )
            // Explicit line breaks make the last line's width independent of the widest line.
            TextMessageContent(
                modifier = textMessageModifier,
                text = "Our website is www.sample-shop.example\nOur phone is +10000000000\nOur email is support@sample-shop.example",
                meta = vs
            )
            // Short text with and without fillMaxWidth shows the RIGHT case both stretched to the
            // edge and hugging the content.
            TextMessageContent(
                modifier = textMessageModifier.fillMaxWidth(),
                text = "Test",
                meta = vs
            )
            TextMessageContent(
                modifier = textMessageModifier,
                text = "Test",
                meta = vs
            )
        }
    }
}
