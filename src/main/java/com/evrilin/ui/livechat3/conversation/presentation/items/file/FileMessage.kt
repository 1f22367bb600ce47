/*
 * Lays out a chat file message as one bottom-aligned row, with the file card stretched across it
 * and the optional message meta at its end. Each color and the callbacks are passed unchanged to
 * the file card or the meta, so the bubble is restyled only through these parameters.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.file

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat2.presentation.theme.TelegramLiveChatColors
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs

/**
 * Color defaults are read from the design theme palette during composition. Only metaColor comes
 * from the live chat theme, which uses its incoming-message meta color.
 */
@Composable
fun FileMessage(
    modifier: Modifier = Modifier,
    fileState: FileVs,
    meta: MessageMetaVs? = null,
    iconTint: Color = EvriLinTheme.colorPalettes.neutral400,
    iconBackgroundTint: Color = EvriLinTheme.colorPalettes.neutral,
    primaryTextColor: Color = EvriLinTheme.colorPalettes.neutral500,
    secondaryTextColor: Color = EvriLinTheme.colorPalettes.neutral400,
    progressTint: Color = EvriLinTheme.colorPalettes.brandedBlue300,
    metaColor: Color = LiveChatTheme.colors.incomingMessage.meta,
    callbacks: FileCallbacks
) {
    // IntrinsicSize.Max makes the row only as wide as its children's intrinsic widths. The
    // weighted file card then fills the space the meta leaves, not the parent's full width.
    Row(
        modifier = modifier.width(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        File(
            modifier = Modifier.weight(1f),
            state = fileState,
            progressTint = progressTint,
            iconTint = iconTint,
            iconBackgroundTint = iconBackgroundTint,
            primaryTextColor = primaryTextColor,
            secondaryTextColor = secondaryTextColor,
            callbacks = callbacks
        )
        // When meta is null nothing else is added, and the file card takes the whole row.
        meta?.let {
            MessageMeta(
                vs = it,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .wrapContentWidth(),
                textColor = metaColor,
                iconTint = metaColor
            )
        }
    }
}

@Composable
@Preview
fun FileMessagePreview() {
    LiveChatTheme(colors = TelegramLiveChatColors) {
    }
}
