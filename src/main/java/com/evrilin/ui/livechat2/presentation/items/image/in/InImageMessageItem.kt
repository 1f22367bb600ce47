/*
 * Lays out one incoming image message as a full-width box whose height follows its content,
 * holding a reactions layout that wraps the image and is pinned to the bottom-start corner.
 */
package com.evrilin.ui.livechat2.presentation.items.image.`in`

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evrilin.ui.livechat2.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat2.presentation.items.image.ImageMessage

@Composable
fun InImageMessageItem(
    modifier: Modifier = Modifier,
    state: InImageMessageVs,
    onImageClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // Wrapping its content keeps this layout only as wide as the image and its reactions, so
        // BottomStart alignment puts it at the box's leading bottom edge.
        MessageReactionLayout(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.BottomStart),
            reactions = state.reactions
        ) {
            ImageMessage(
                state = state.imageMessage,
                onImageClick = onImageClick
            )
        }
    }
}
