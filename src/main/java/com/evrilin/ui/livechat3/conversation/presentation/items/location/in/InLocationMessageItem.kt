/*
 * Draws an incoming location message at the start edge of a full-width row. The map preview sits
 * inside a reaction layout capped at 260dp. A long press sets a remembered flag that opens a
 * context menu with the share actions, and the menu's close callback clears that flag.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.location.`in`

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
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.ui.livechat2.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.location.LocationMessage

@Composable
fun InLocationMessageItem(
    modifier: Modifier = Modifier,
    snapshotCache: State<LruCache<LatLng, ImageBitmap>>,
    state: InLocationMessageVs,
    callbacks: InLocationMessageCallbacks,
) {
    // The long-click handler sets this flag and the share menu's onClose clears it. Because it is
    // remembered, the menu stays open across recompositions until it is closed.
    val actionsExpanded = remember { mutableStateOf(false) }
    // These theme colors for incoming messages are passed to the location bubble.
    val colors = LiveChatTheme.colors.incomingMessage

    Box(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.CenterStart,
    ) {
        MessageReactionLayout(
            modifier = Modifier.widthIn(max = 260.dp),
            reactions = state.reactions,
        ) {
            // The snapshot cache state is passed through unchanged, and map taps go straight to
            // callbacks.onMapClick.
            LocationMessage(
                snapshotCache = snapshotCache,
                state = state.location,
                meta = state.meta,
                colors = colors,
                onMapClick = callbacks::onMapClick,
                onLongClick = { actionsExpanded.value = true },
            )
        }

        ContextMenu(expanded = actionsExpanded) {
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = { actionsExpanded.value = false },
            )
        }
    }
}
