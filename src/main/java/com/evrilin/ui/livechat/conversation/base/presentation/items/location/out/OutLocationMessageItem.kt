/*
 * Draws an outgoing location message in Compose: a map preview bubble, then the sender avatar,
 * placed inside a reaction badge layout at the bottom end, with a share context menu on top. One
 * remembered boolean, menuExpanded, is shared by the bubble and the menu. A long press on the
 * bubble sets it true, and the share menu's close callback sets it false. Map taps and avatar taps
 * go to the callbacks interface. The snapshot cache is passed to LocationMessage unchanged.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.location.out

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
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.location.LocationMessage
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReactionLayout

@Composable
fun OutLocationMessageItem(
    modifier: Modifier = Modifier,
    snapshotCache: State<LruCache<LatLng, ImageBitmap>>,
    state: OutLocationMessageVs,
    callbacks: OutLocationMessageCallbacks,
) {
    // remember keeps the menu flag across recompositions; without it, each recomposition would
    // reset the menu to closed.
    val menuExpanded = remember { mutableStateOf(false) }
    // Bot messages get the bot palette and all others the outgoing palette; this choice only
    // colors the location bubble.
    val botMessage = if (state.isBotMessage) LiveChatTheme.colors.botMessage else LiveChatTheme.colors.outgoingMessage

    // The Box fills the width, so the BottomEnd alignment below pushes the message row to the
    // right edge.
    Box(modifier = modifier.fillMaxWidth()) {
        MessageReactionLayout(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.BottomEnd),
            text = state.reactions,
            color = LiveChatTheme.colors.botMessage.background,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                LocationMessage(
                    snapshotCache = snapshotCache,
                    state = state.location,
                    messageMeta = state.meta,
                    colors = botMessage,
                    onMapClick = callbacks::onMapClick,
                    onLongClick = { menuExpanded.value = true },
                )

                Spacer(modifier = Modifier.size(8.dp))

                // A tap on the avatar reports state.id, not state.messageId, to
                // onOutMessageErrorClick.
                MessageAvatar(
                    modifier = Modifier.wrapContentSize(),
                    vs = state.avatar,
                    onClick = { callbacks.onOutMessageErrorClick(state.id) },
                )
            }
        }

        // The menu gets the same MutableState that the bubble's long click sets, so one flag
        // drives both opening and closing.
        MessageContextMenu(
            expanded = menuExpanded,
        ) {
            // Share actions use state.messageId, and onClose clears the flag so the menu hides
            // whenever ShareMessageMenu calls it.
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = { menuExpanded.value = false }
            )
        }
    }
}
