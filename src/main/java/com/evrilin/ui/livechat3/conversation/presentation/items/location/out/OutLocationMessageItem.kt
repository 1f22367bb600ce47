/*
 * Draws one outgoing or bot location message: a map bubble with the sender avatar after it,
 * reactions pinned to the bottom end, and a share context menu. A single remembered flag links the
 * pieces: a long press on the map sets it, and the menu's close callback clears it. The snapshot
 * cache is handed to LocationMessage unchanged, so every item given the same cache shares its
 * bitmaps.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.location.out

import android.util.LruCache
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.location.LocationMessage

@Composable
fun OutLocationMessageItem(
    modifier: Modifier = Modifier,
    snapshotCache: State<LruCache<LatLng, ImageBitmap>>,
    state: OutLocationMessageVs,
    callbacks: OutLocationMessageCallbacks
) {
    // Kept for each item across recompositions, starting closed; it is reset once the item leaves
    // composition.
    val menuExpanded = remember { mutableStateOf(false) }
    // Only the map bubble gets this palette; the reaction background below always uses the bot
    // palette.
    val colors = if (state.isBotMessage) {
        LiveChatTheme.colors.botMessage
    } else {
        LiveChatTheme.colors.outgoingMessage
    }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The Box aligns the reaction layout to its bottom end, so the reactions sit on the bubble
        // row's trailing corner.
        MessageReactionLayout(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.BottomEnd),
            reactions = state.reactions,
            reactionsBackgroundColor = LiveChatTheme.colors.botMessage.background
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // Put before the spacer and avatar, the avatar ends up after the bubble, with both
                // aligned at the bottom.
                LocationMessage(
                    snapshotCache = snapshotCache,
                    state = state.location,
                    meta = state.meta,
                    colors = colors,
                    onMapClick = callbacks::onMapClick,
                    onLongClick = { menuExpanded.value = true },
                )
                Spacer(modifier = Modifier.size(8.dp))
                MessageAvatar(
                    modifier = Modifier.wrapContentSize(),
                    state = state.avatar,
                    onErrorClick = { callbacks.onOutMessageErrorClick(state.id) },
                )
            }
        }

        // The MutableState itself is passed, not its value, so the menu reads the same flag the
        // long press sets.
        ContextMenu(
            expanded = menuExpanded,
            content = {
                ShareMessageMenu(
                    messageId = state.messageId,
                    callbacks = callbacks,
                    onClose = { menuExpanded.value = false },
                )
            }
        )
    }
}
