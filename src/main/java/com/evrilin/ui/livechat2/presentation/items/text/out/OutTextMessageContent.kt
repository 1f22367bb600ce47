/*
 * Renders the body of an outgoing text message in one of two layouts. The plain layout hands every
 * argument to TextMessageContent, while the buttons layout stacks the optional text, one
 * full-width button per keyboard title, and the optional meta row in a start-aligned column. Both
 * default the meta tint to the theme's neutral300 color.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.common.annotation.AnnotatedText
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.text.TextMessageContent

/**
 * Adds no layout of its own, so placement of text and meta comes from TextMessageContent; the two
 * callbacks are passed on as onLongClick and onShortcutClick.
 */
@Composable
internal fun OutTextContentNoButtons(
    modifier: Modifier = Modifier,
    text: String?,
    meta: MessageMetaVs?,
    textColor: Color,
    metaTintColor: Color = EvriLinTheme.colorPalettes.neutral300,
    onTextLongClick: () -> Unit,
    onTextShortcutClick: (Shortcut) -> Unit,
) {
    TextMessageContent(
        modifier = modifier,
        text = text,
        meta = meta,
        metaTintColor = metaTintColor,
        textColor = textColor,
        onLongClick = onTextLongClick,
        onShortcutClick = onTextShortcutClick,
    )
}

@Composable
internal fun OutTextContentWithButtons(
    modifier: Modifier = Modifier,
    text: String?,
    keyboard: ImmutableList<String>,
    meta: MessageMetaVs?,
    textColor: Color,
    metaTintColor: Color = EvriLinTheme.colorPalettes.neutral300,
    onTextLongClick: () -> Unit,
    onTextShortcutClick: (Shortcut) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null text also drops its 4dp bottom gap, so the first button starts at the top of the
        // column.
        if (text != null) {
            AnnotatedText(
                modifier = Modifier.padding(bottom = 4.dp),
                text = text,
                color = textColor,
                style = EvriLinTheme.typography.body1,
                onShortcutClick = onTextShortcutClick,
                onLongClick = onTextLongClick
            )
        }
        // Each title gets 4dp above and below, so adjacent buttons sit 8dp apart; an empty
        // keyboard adds nothing.
        keyboard.forEach { title ->
            OutMessageButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                title = title
            )
        }
        // align(Alignment.End) overrides the column's Start alignment for this child only; one
        // tint colors both its text and icon.
        if (meta != null) {
            MessageMeta(
                vs = meta,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.End),
                textColor = metaTintColor,
                iconTint = metaTintColor
            )
        }
    }
}
