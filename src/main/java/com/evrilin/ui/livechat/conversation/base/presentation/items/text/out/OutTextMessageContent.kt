/*
 * Draws the body of an outgoing text message in one of two layouts. The first hands everything to
 * TextMessageContent. The second stacks optional annotated text, one full-width button per
 * keyboard string and optional meta in a start-aligned Column. Long and shortcut clicks reach only
 * the text. metaColor defaults to the theme's neutral300 in both.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.text.out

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
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.TextMessageContent

/**
 * Passes each argument straight to TextMessageContent, renaming the callbacks to onLongClick and
 * onShortcutClick, and adds no layout of its own.
 */
@Composable
fun OutTextContentNoButtons(
    modifier: Modifier = Modifier,
    text: String?,
    meta: MessageMetaVs?,
    textColor: Color,
    metaColor: Color = EvriLinTheme.colorPalettes.neutral300,
    onTextLongClick: () -> Unit,
    onTextShortcutClick: (Shortcut) -> Unit,
) {
    TextMessageContent(
        text = text,
        modifier = modifier,
        meta = meta,
        metaColor = metaColor,
        textColor = textColor,
        onLongClick = onTextLongClick,
        onShortcutClick = onTextShortcutClick
    )
}


@Composable
fun OutTextContentWithButtons(
    modifier: Modifier = Modifier,
    text: String?,
    keyboard: ImmutableList<String>,
    meta: MessageMetaVs?,
    textColor: Color,
    metaColor: Color = EvriLinTheme.colorPalettes.neutral300,
    onTextLongClick: () -> Unit,
    onTextShortcutClick: (Shortcut) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null text is skipped, so the column starts with the first button, or with the meta if
        // the keyboard is empty too.
        if (text != null) {
            AnnotatedText(
                modifier = Modifier.padding(bottom = 4.dp),
                text = text,
                color = textColor,
                style = EvriLinTheme.typography.body1,
                onShortcutClick = onTextShortcutClick,
                onLongClick = onTextLongClick,
            )
        }
        // Buttons keep list order, and an empty keyboard draws none. No click handler is passed to
        // them here.
        keyboard.forEach {
            OutMessageButton(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
            )
        }
        // End alignment overrides the column's Start alignment, so the meta sits at the trailing
        // edge.
        if (meta != null) {
            MessageMeta(
                vs = meta,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.End),
                iconTint = metaColor,
                color = metaColor
            )
        }
    }
}
