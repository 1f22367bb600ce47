/*
 * Lays out an image message with its avatar and reactions, pinned to the bottom-end corner of a
 * full-width box. All data comes from one OutImageMessageVs: the image state goes to ImageMessage,
 * the avatar state to MessageAvatar, and the reactions string to MessageReactionLayout. The three
 * callbacks are passed straight through without any handling here.
 */
package com.evrilin.ui.livechat2.presentation.items.image.out

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat2.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat2.presentation.items.image.ImageMessage
import com.evrilin.ui.livechat2.presentation.items.image.ImageMessageVs
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme

@Composable
fun OutImageMessageItem(
    modifier: Modifier = Modifier,
    state: OutImageMessageVs,
    onImageClick: () -> Unit,
    onCancelLoadingClick: () -> Unit,
    onSendingErrorClick: () -> Unit,
) {
    // fillMaxWidth gives the box the full row width, so the BottomEnd alignment below can push the
    // content to the trailing edge; a wrapping box would leave nothing to align against.
    Box(modifier = modifier.fillMaxWidth()) {
        MessageReactionLayout(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.BottomEnd),
            reactions = state.reactions,
            reactionsBackgroundColor = LiveChatTheme.colors.botMessage.background
        ) {
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The image is placed first and the avatar after it. With Arrangement.Start and
                // Alignment.Bottom, the avatar sits on the end side, level with the image's bottom
                // edge.
                ImageMessage(
                    state = state.imageMessage,
                    onImageClick = onImageClick,
                    onCancelLoadingClick = onCancelLoadingClick
                )
                Spacer(Modifier.size(8.dp))
                // The sending-error callback is attached to the avatar, not the image, so error
                // taps are caught there.
                MessageAvatar(
                    modifier = Modifier.wrapContentSize(),
                    vs = state.avatar,
                    onErrorClick = onSendingErrorClick
                )
            }
        }
    }
}

@Preview
@Composable
fun OutImageMessageItemPreview() {
    EvriLinTheme {
        // Shows the case with no reactions and no avatar, at a fixed 100 by 100 image size.
        OutImageMessageItem(
            state = OutImageMessageVs(
                id = "id",
                imageMessage = ImageMessageVs(
                    imageUrl = "",
                    imageWidth = 100,
                    imageHeight = 100,
                ),
                reactions = null,
                avatar = null,
                isBotMessage = false
            ),
            onImageClick = {},
            onCancelLoadingClick = {},
            onSendingErrorClick = {}
        )
    }
}
