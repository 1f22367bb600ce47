/*
 * Holds a composable lambda that stacks three sample scheduled-message items in a column on the
 * theme's neutral background. All three items share one timestamp, one avatar, an empty context
 * menu and do-nothing click handlers, so only their text differs.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.value.toImageValue

/**
 * Because this is an object, the lambda is built once, and every read of it returns that same
 * instance.
 */
internal object ComposableSingletonsScheduledMessageItemKt {

    // Sample content: a column of three scheduled messages with no-op handlers.
    internal val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // contextMenuItems returns an empty list and both handlers ignore their input, so
            // pressing or long-pressing this item has no effect here.
            ScheduledMessageItem(
                state = ScheduledMessageItemVs.Message(
                    text = "First message!".toTextValueChars(),
                    ts = 1670941914000,
                    avatar = "https://faces-img.xcdn.link/image-lorem-face-1840.jpg".toImageValue(),
                    contextMenuItems = { emptyList() }
                ),
                onLongClick = {},
                onContextItemClick = {}
            )

            // The embedded newline characters split this text over three lines, which places a
            // taller item between two single-line ones.
            ScheduledMessageItem(
                state = ScheduledMessageItemVs.Message(
                    text = "Second message!\nThree lines inside.\nIt's third".toTextValueChars(),
                    ts = 1670941914000,
                    avatar = "https://faces-img.xcdn.link/image-lorem-face-1840.jpg".toImageValue(),
                    contextMenuItems = { emptyList() }
                ),
                onLongClick = {},
                onContextItemClick = {}
            )

            // The ts and avatar match the two items above, so differences in how the items look
            // come only from their text.
            ScheduledMessageItem(
                state = ScheduledMessageItemVs.Message(
                    text = "Third message!".toTextValueChars(),
                    ts = 1670941914000,
                    avatar = "https://faces-img.xcdn.link/image-lorem-face-1840.jpg".toImageValue(),
                    contextMenuItems = { emptyList() }
                ),
                onLongClick = {},
                onContextItemClick = {}
            )
        }
    }
}
