/*
 * Renders the body of an outgoing text message in one of two layouts. The plain form hands
 * everything to the shared TextMessageContent, while the keyboard form builds its own Column: the
 * text first, then one row per keyboard label, then the meta info. Both forms take the same
 * long-click and shortcut callbacks and default the meta tint to the theme's neutral300.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.text.out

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
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.text.TextMessageContent

@Composable
fun OutTextContentNoButtons(
    modifier: Modifier = Modifier,
    text: String?,
    meta: MessageMetaVs?,
    textColor: Color,
    metaTintColor: Color = EvriLinTheme.colorPalettes.neutral300,
    onTextLongClick: () -> Unit,
    onTextShortcutClick: (Shortcut) -> Unit,
) {
    // The arguments are passed straight through; only the callback names change to match the
    // shared composable.
    TextMessageContent(
        modifier = modifier,
        text = text,
        meta = meta,
        textColor = textColor,
        metaTintColor = metaTintColor,
        onShortcutClick = onTextShortcutClick,
        onLongClick = onTextLongClick,
    )
}

@Composable
fun OutTextContentWithButtons(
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
        horizontalAlignment = Alignment.Start
    ) {
        // A null text is skipped, so the column can start directly with the buttons; the 4 dp
        // bottom padding separates the text from the first button.
        if (text != null) {
            AnnotatedText(
                text = text,
                modifier = Modifier.padding(bottom = 4.dp),
                color = textColor,
                style = EvriLinTheme.typography.body1,
                onShortcutClick = onTextShortcutClick,
                onLongClick = onTextLongClick,
            )
        }
        // Each label yields one full-width OutMessageButton with 4 dp above and below, so two
        // adjacent buttons sit 8 dp apart; an empty keyboard adds nothing. Here text is the label,
        // shadowing the message text.
        keyboard.forEach { text ->
            OutMessageButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                text = text,
            )
        }
        // Meta is drawn only when non-null and is pushed to the right edge by align(End),
        // overriding the column's Start alignment for this child.
        meta?.let {
            MessageMeta(
                vs = it,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.End),
                textColor = metaTintColor,
                iconTint = metaTintColor
            )
        }
    }
}
