/*
 * Draws an incoming location message as a full-width, start-aligned row that holds a reaction
 * layout wrapped around the map snapshot, plus a context menu. Map taps go straight to
 * callbacks.onMapClick, and the snapshot cache is passed down to LocationMessage unchanged. A long
 * press opens the menu by setting a flag that belongs to this item, and the share menu's closing
 * lambda clears that flag again.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.location.`in`

import android.util.LruCache
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.location.LocationMessage

@Composable
fun InLocationMessageItem(
    modifier: Modifier = Modifier,
    snapshotCache: State<LruCache<LatLng, ImageBitmap>>,
    state: InLocationMessageVs,
    callbacks: InLocationMessageCallbacks,
) {
    // Remembered per item, so the open state survives recomposition but resets when the item
    // leaves composition.
    val menuExpanded = remember { mutableStateOf(false) }
    val colors = LiveChatTheme.colors.incomingMessage

    Box(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight(),
        contentAlignment = Alignment.CenterStart) {
        // Caps the bubble at 260.dp so it does not stretch across the whole row.
        MessageReactionLayout(
            modifier = Modifier.widthIn(max = 260.dp),
            text = state.reactions,
        ) {
            LocationMessage(
                snapshotCache = snapshotCache,
                state = state.location,
                messageMeta = state.meta,
                colors = colors,
                onMapClick = callbacks::onMapClick,
                onLongClick = { menuExpanded.value = true }
            )
        }

        // The menu gets the MutableState itself rather than its value, so it reads the same flag
        // that the long press sets.
        MessageContextMenu(
            expanded = menuExpanded,
            content = {
                ShareMessageMenu(
                    messageId = state.messageId,
                    callbacks = callbacks,
                ) {
                    menuExpanded.value = false
                }
            },
        )
    }
}
