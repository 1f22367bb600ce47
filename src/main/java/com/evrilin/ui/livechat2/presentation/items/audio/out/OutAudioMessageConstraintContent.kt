/*
 * Fills the slots its caller has laid out for an outgoing audio message: a column holding the
 * audio bubble and any reactions, then the avatar. Position comes only from messageModifier and
 * avatarModifier, and colour only from the three colour parameters. The bubble text and the
 * play-button icon are both derived from state.status, so they change together.
 */
package com.evrilin.ui.livechat2.presentation.items.audio.out

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.ui.livechat2.presentation.items.audio.AudioMessage
import com.evrilin.ui.livechat2.presentation.items.audio.toText
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat2.presentation.items.common.MessageReaction

/**
 * The two children OutAudioMessage lays out in its ConstraintLayout: the audio bubble (with its
 * reactions pulled up over the lower edge) and the sender avatar. A tap on the play button sends
 * the playback payload; a tap on the avatar reports the whole item.
 */
@Suppress("DEPRECATION")
@Composable
internal fun OutAudioMessageConstraintContent(
    state: OutAudioMessageVs,
    backgroundColor: Color,
    actionButtonColor: Color,
    textColor: Color,
    callbacks: OutAudioMessageCallbacks,
    messageModifier: Modifier,
    avatarModifier: Modifier,
) {
    // End alignment keeps the bubble and reactions against the avatar side, and the 8dp end
    // padding is the gap between the column and the avatar.
    Column(
        modifier = messageModifier.padding(end = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // The meta line reuses textColor, so one colour parameter sets both the status text and
        // the meta.
        AudioMessage(
            backgroundColor = backgroundColor,
            text = state.status.toText(),
            textColor = textColor,
            meta = state.meta,
            metaColor = textColor,
            button = {
                IconButton(
                    onClick = { callbacks.onActionButtonClicked(state.payload) },
                    modifier = Modifier
                        .size(36.dp)
                        .background(actionButtonColor, CircleShape)
                        .clip(CircleShape),
                ) {
                    // The icon is taken from the same status as the bubble text, so the button and
                    // the text switch together when the status changes.
                    Icon(modifier = Modifier.wrapContentSize(), value = state.status.toIcon())
                }
            },
        )
        // If reactions is null, nothing is composed here and the column is only as tall as the
        // bubble.
        state.reactions?.let {
            // The offset moves the reaction 8dp up over the bubble's lower edge. Offset does not
            // change measured size, so the column still reserves the reaction's full height below
            // the bubble.
            MessageReaction(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .offset(y = -(8).dp),
                text = it,
            )
        }
    }
    // The avatar sits outside the Column as a sibling and is placed only by avatarModifier. Its
    // click passes the whole state, not just the payload.
    MessageAvatar(
        modifier = avatarModifier,
        vs = state.iconRight,
        onAvatarClick = { callbacks.onIconRightClicked(state) },
    )
}
