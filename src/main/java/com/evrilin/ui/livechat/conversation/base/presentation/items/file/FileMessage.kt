/*
 * Lays out one chat file message as a row: the file block, built by File from a FileVs and wired
 * to the FileCallbacks, optionally followed by the message meta. Colours default to theme values
 * and pass straight down to File and MessageMeta. A preview renders a half-downloaded PDF inside
 * the live chat theme.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.file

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
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.common.presentation.theme.TelegramLiveChatColors
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs

/**
 * The metaColor default reads LiveChatTheme.colors and is the incoming-message meta colour, so
 * other bubble styles pass their own.
 */
@Composable
internal fun FileMessage(
    modifier: Modifier = Modifier,
    fileState: FileVs,
    messageMeta: MessageMetaVs? = null,
    sizeColor: Color = EvriLinTheme.colorPalettes.neutral400,
    nameColor: Color = EvriLinTheme.colorPalettes.neutral,
    extensionColor: Color = EvriLinTheme.colorPalettes.neutral500,
    progressColor: Color = EvriLinTheme.colorPalettes.neutral400,
    iconColor: Color = EvriLinTheme.colorPalettes.brandedBlue300,
    metaColor: Color = LiveChatTheme.colors.incomingMessage.meta,
    callbacks: FileCallbacks,
) {
    // Sizing the row to its children's maximum intrinsic width keeps the bubble as narrow as its
    // content instead of filling the parent.
    Row(
        modifier = modifier.width(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Weight 1 gives the file block whatever width the meta leaves. iconColor becomes the
        // loader tint, extensionColor the loader background and progressColor the loader colour.
        File(
            modifier = Modifier.weight(1f),
            state = fileState,
            loaderTintColor = iconColor,
            sizeColor = sizeColor,
            nameColor = nameColor,
            loaderBackgroundColor = extensionColor,
            loaderColor = progressColor,
            callbacks = callbacks
        )
        // With null meta nothing is drawn, and the file takes the whole row. The 8 dp start gap
        // separates the meta from the file block.
        messageMeta?.let {
            MessageMeta(
                vs = it,
                iconTint = metaColor,
                color = metaColor,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .wrapContentWidth()
            )
        }
    }
}

@Preview
@Composable
fun FileMessagePreview() {
    // Supplies LiveChatTheme.colors with the Telegram set, which the metaColor default reads.
    LiveChatTheme(TelegramLiveChatColors) {
        FileMessage(
            fileState = defaultFileState,
            messageMeta = defaultMeta,
            callbacks = object : FileCallbacks {
                // No-op handlers, so taps in the preview do nothing.
                override fun onCancelDownloadFileClick(url: String, fileName: String) {}
                override fun onCancelUploadFileClick(messageId: String) {}
                override fun onDownloadFileClick(url: String, fileName: String) {}
                override fun onOpenFileClick(uri: String) {}
            }
        )
    }
}

// Preview data: a PDF half way through downloading, sent at noon.
private val defaultFileState = FileVs(
    id = "",
    name = "dummy.pdf",
    extension = "PDF",
    size = 123456L,
    loadState = com.evrilin.common.android.download.domain.FileLoadState.DownloadingWithProgress(url = "", progress = 0.5f),
)
private val defaultMeta = MessageMetaVs("12:00")
