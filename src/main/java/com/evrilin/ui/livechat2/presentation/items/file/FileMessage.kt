/*
 * Renders a chat message bubble's file content as one row: the file view on the left and, when
 * given, the message meta on the right. The caller's colours and callbacks are passed straight to
 * File and MessageMeta. The row's width is set by its widest intrinsic content, so the file view
 * stretches only over space the meta does not take.
 */
package com.evrilin.ui.livechat2.presentation.items.file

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
import com.evrilin.ui.livechat2.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.file.File
import com.evrilin.ui.livechat2.presentation.items.common.file.FileVs
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat2.presentation.theme.TelegramLiveChatColors

/**
 * The default colours are read from the theme; metaColor tints both the meta text and its icon.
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
    callbacks: FileCallbacks,
) {
    // With IntrinsicSize.Max, the row's width follows the children's maximum intrinsic widths, not
    // the full width offered by the parent.
    Row(
        modifier = modifier.width(IntrinsicSize.Max),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The 1f weight gives File all the width left after the meta, which measures first at its
        // wrapped content width.
        File(
            modifier = Modifier.weight(1f),
            state = fileState,
            progressTint = progressTint,
            iconTint = iconTint,
            iconBackgroundTint = iconBackgroundTint,
            primaryTextColor = primaryTextColor,
            secondaryTextColor = secondaryTextColor,
            fileCallbacks = callbacks,
        )
        // A null meta leaves File alone in the row, so it takes the whole intrinsic width.
        if (meta != null) {
            MessageMeta(
                vs = meta,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .wrapContentWidth(),
                textColor = metaColor,
                iconTint = metaColor,
            )
        }
    }
}

@Preview
@Composable
fun InFileMessageItemPreview() {
    // The preview applies LiveChatTheme with the TelegramLiveChatColors palette.
    LiveChatTheme(colors = TelegramLiveChatColors) {
    }
}
