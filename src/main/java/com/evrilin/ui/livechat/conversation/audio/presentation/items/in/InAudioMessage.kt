/*
 * Renders an incoming audio chat message in Compose as a bubble whose round button shows the icon
 * for the playback status and hands the payload's url, message id and start timestamp to the
 * callbacks. A long press on the bubble sets a remembered flag that opens a context menu with the
 * share action, and that action clears the flag again. The status also picks the caption's text
 * color, and a reaction badge is drawn under the bubble when one is present.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation.items.`in`

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioMessage
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioStatus
import com.evrilin.ui.livechat.conversation.audio.presentation.items.toText
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReaction
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.util.doNothing

@Composable
fun InAudioMessage(
    modifier: Modifier = Modifier,
    state: InAudioMessageVs,
    callbacks: InAudioMessageCallbacks,
) {
    // The flag survives recomposition while this message stays composed, and it is the one state
    // shared by the long-click handler, the context menu and the share menu's dismiss lambda.
    val menuExpanded = remember { mutableStateOf(false) }
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 2.dp)) {
        // Arguments go in by position, so their order must match AudioMessage's parameter list;
        // the trailing lambda supplies the action button.
        AudioMessage(
            // A long click opens the context menu, a plain click does nothing
            Modifier.combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onLongClick = { menuExpanded.value = true },
                onClick = ::doNothing,
            ),
            EvriLinTheme.colorPalettes.neutral100,
            state.status.toText(),
            toTextColor(state.status),
            state.meta,
            EvriLinTheme.colorPalettes.neutral300,
        ) {
            // The callback gets the three payload fields in url, message id, start timestamp
            // order, and this button does not decide between starting and pausing itself. The clip
            // comes after the circular background, so it bounds what later modifiers in the chain
            // draw.
            IconButton(
                onClick = {
                    callbacks.onAudioActionButtonClick(
                        state.payload.url,
                        state.payload.messageId,
                        state.payload.startTimestamp
                    )
                },
                modifier = Modifier
                    .size(36.dp)
                    .background(EvriLinTheme.colorPalettes.neutral200, CircleShape)
                    .clip(CircleShape)
            ) {
                Icon(Modifier.wrapContentSize(), state.status.toIcon())
            }
        }
        // The share menu's lambda resets the flag, so picking share also closes the menu.
        MessageContextMenu(menuExpanded) {
            ShareMessageMenu(state.messageId, callbacks) { menuExpanded.value = false }
        }
        // Copying the property into a local lets the null check smart-cast it, and with no
        // reactions no badge is composed at all.
        val reactions = state.reactions
        if (reactions != null) {
            // The negative offset pulls the badge 8dp upward, so it overlaps the lower edge of the
            // bubble.
            MessageReaction(
                Modifier
                    .align(Alignment.Start)
                    .padding(start = 8.dp)
                    .offset(y = (-8).dp),
                text = reactions
            )
        }
    }
}

/**
 * Because this when is an expression, it must cover every AudioStatus, so a new status will not
 * compile until it has a branch here. PLAY and PLAYING use filled icons in neutral_400, while
 * ERROR uses the outline play icon in the lighter neutral_300.
 */
internal fun AudioStatus.toIcon(): ImageValue.Resource = when (this) {
    AudioStatus.PLAY -> R.drawable.ic_play_filled.toImageValue(R.color.neutral_400)
    AudioStatus.PLAYING -> R.drawable.ic_pause_filled.toImageValue(R.color.neutral_400)
    AudioStatus.ERROR -> R.drawable.ic_play.toImageValue(R.color.neutral_300)
}

/**
 * Marked composable because the palette is read from the theme in composition. ERROR gets
 * neutral300 and every other status gets neutral500.
 */
@Composable
private fun toTextColor(status: AudioStatus): Color =
    if (status == AudioStatus.ERROR) {
        EvriLinTheme.colorPalettes.neutral300
    } else {
        EvriLinTheme.colorPalettes.neutral500
    }

/**
 * Stacks three messages, one for each status, with callbacks that do nothing.
 */
@Composable
private fun PreviewInAudioMessage() {
    val callbacks = object : InAudioMessageCallbacks {
        override fun onAudioActionButtonClick(url: String, messageId: String, startTimestamp: Long) = doNothing()
        override fun onMessageReplyClick(messageId: String, found: Boolean) = doNothing()
        override fun onShareMessageClick(messageId: Long) = doNothing()
    }
    EvriLinTheme {
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(8.dp)
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only this first message passes a reaction, as the third positional argument, so only
            // it draws the badge.
            InAudioMessage(
                state = InAudioMessageVs(
                    "",
                    0L,
                    "\uD83E\uDDE1",
                    MessageMetaVs("4:20 PM"),
                    AudioPlaybackPayloadAction("", ""),
                    AudioStatus.PLAY,
                ),
                callbacks = callbacks
            )
            InAudioMessage(
                state = InAudioMessageVs(
                    "",
                    0L,
                    meta = MessageMetaVs("4:20 PM"),
                    payload = AudioPlaybackPayloadAction("", ""),
                    status = AudioStatus.PLAYING,
                ),
                callbacks = callbacks
            )
            InAudioMessage(
                state = InAudioMessageVs(
                    "",
                    0L,
                    meta = MessageMetaVs("4:20 PM"),
                    payload = AudioPlaybackPayloadAction("", ""),
                    status = AudioStatus.ERROR,
                ),
                callbacks = callbacks
            )
        }
    }
}
