/*
 * Holds a Compose preview lambda that draws three sample scheduled-message rows in a column on the
 * theme's neutral_0 background. Every row uses the same timestamp and avatar, no-op callbacks and
 * an empty context menu, so only the text differs between them.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.value.toImageValue

/**
 * Shared holder for preview composables; the internal lambda is created once with the object and
 * can be called from any composable in the module.
 */
object ComposableSingletons {
    // Sample list of scheduled message items for previews
    internal val scheduledMessagesPreview: @Composable () -> Unit = {
        Column(modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral_0)) {
            ScheduledMessageItem(
                onLongClick = {},
                state = ScheduledMessagesListVs.Message(
                    text = "First message!".toTextValueChars(),
                    ts = 1670941914000L,
                    avatar = "https://faces-img.xcdn.link/image-lorem-face-1840.jpg".toImageValue(),
                    contextMenuItems = { emptyList() }
                ),
                onContextItemClick = {},
            )
            // Embedded newlines make this row span three lines, so the preview shows how a
            // multi-line message lays out.
            ScheduledMessageItem(
                onLongClick = {},
                state = ScheduledMessagesListVs.Message(
                    text = "Second message!\nThree lines inside.\nIt's third".toTextValueChars(),
                    ts = 1670941914000L,
                    avatar = "https://faces-img.xcdn.link/image-lorem-face-1840.jpg".toImageValue(),
                    contextMenuItems = { emptyList() }
                ),
                onContextItemClick = {},
            )
            // Placing a short row after the multi-line one shows how rows of different heights
            // stack.
            ScheduledMessageItem(
                onLongClick = {},
                state = ScheduledMessagesListVs.Message(
                    text = "Third message!".toTextValueChars(),
                    ts = 1670941914000L,
                    avatar = "https://faces-img.xcdn.link/image-lorem-face-1840.jpg".toImageValue(),
                    contextMenuItems = { emptyList() }
                ),
                onContextItemClick = {},
            )
        }
    }
}
