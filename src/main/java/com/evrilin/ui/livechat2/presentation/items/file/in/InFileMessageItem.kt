/*
 * Draws an incoming file message as a rounded bubble aligned to the start edge, with reactions
 * laid out around it, and registers the message with a file observer for as long as the item is
 * composed. The observer is started with the message id, file URL and name, and stopped with the
 * id and URL when the item leaves composition or its id changes. Tap handling is passed straight
 * through to FileMessage via FileCallbacks.
 */
package com.evrilin.ui.livechat2.presentation.items.file.`in`

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat2.presentation.items.common.file.FileVs
import com.evrilin.ui.livechat2.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat2.presentation.items.file.FileMessage
import com.evrilin.ui.livechat2.presentation.items.file.FileObserverCallbacks
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat2.presentation.theme.WhatsappLiveChatColors

@Composable
fun InFileMessageItem(
    modifier: Modifier = Modifier,
    state: InFileMessageVs,
    fileCallbacks: FileCallbacks,
    fileObserverCallbacks: FileObserverCallbacks
) {
    // Keyed on state.id only, so a new URL or name for the same id does not restart observation;
    // the dispose block uses the values captured when the effect started.
    DisposableEffect(state.id) {
        fileObserverCallbacks.onStartObserveFile(state.id, state.fileState.loadState.url, state.fileState.name)

        onDispose {
            fileObserverCallbacks.onStopObserveFile(state.id, state.fileState.loadState.url)
        }
    }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Bubble width is capped at 260dp, and the reactions use the incoming-message background
        // so they match the bubble colour.
        MessageReactionLayout(
            Modifier.widthIn(max = 260.dp),
            state.reactions,
            reactionsBackgroundColor = LiveChatTheme.colors.incomingMessage.background
        ) {
            // Clip comes before background so the colour fills only the rounded 12dp shape, and
            // padding comes last so the content sits inside the coloured area.
            FileMessage(
                Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(LiveChatTheme.colors.incomingMessage.background)
                    .padding(start = 10.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
                state.fileState,
                state.meta,
                callbacks = fileCallbacks
            )
        }
    }
}

/**
 * Preview of a PDF halfway through a download, progress 0.5f, using the WhatsApp colour set over a
 * neutral background.
 */
@Preview
@Composable
fun InFileMessageItemPreview() {
    val fileObserverCallbacks = FileObserverCallbacks(
    )
    LiveChatTheme(
        colors = WhatsappLiveChatColors
    ) {
        Box(
            Modifier
                .background(EvriLinTheme.colorPalettes.neutral_0)
                .fillMaxWidth()
        ) {
            InFileMessageItem(
                state = InFileMessageVs(
                    id = "",
                    payload = null,
                    fileState = FileVs(
                        id = "",
                        name = "dummy.pdf",
                        extension = "PDF",
                        size = 123456,
                        loadState = FileLoadState.DownloadingWithProgress("", 0.5f)
                    ),
                    reactions = "❤️🙃",
                    meta = MessageMetaVs("12:00")
                ),
                fileCallbacks = FileCallbacks(),
                fileObserverCallbacks = fileObserverCallbacks
            )
        }
    }
}
