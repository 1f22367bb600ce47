/*
 * Draws one outgoing audio chat message: an avatar pinned to the right edge, an audio bubble to
 * its left with a round play/pause button, an optional reaction badge under the bubble, and a
 * share menu opened by long press. Display data comes in through OutAudioMessageVs, and every user
 * action goes out through OutAudioMessageCallbacks, keyed by the message's ids. The only local
 * state is menuExpanded: the bubble's long click sets it, and the share menu's onClose clears it.
 * A preview at the end shows the composable with several AudioStatus values.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.audio.out

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.evrilin.design.R
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioMessage
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.toText
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReaction
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.util.doNothing

/**
 * Stateless apart from the menu flag, so the caller must pass a new state (for example a changed
 * status) to switch the icon between play and pause. The colors are supplied by the caller rather
 * than read from the theme here.
 */
@Composable
fun OutAudioMessage(
    modifier: Modifier = Modifier,
    state: OutAudioMessageVs,
    backgroundColor: Color,
    actionButtonColor: Color,
    textColor: Color,
    callbacks: OutAudioMessageCallbacks,
) {
    // Kept per message in composition, so opening the menu on one bubble never opens it on
    // another.
    val menuExpanded = remember { mutableStateOf(false) }
    ConstraintLayout(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .fillMaxWidth(),
    ) {
        // The reactionsRef reference is created even when there are no reactions; it is simply
        // left unconstrained then.
        val (avatar, message, reactionsRef) = createRefs()
        MessageAvatar(
            modifier = Modifier.constrainAs(avatar) {
                // Linking the avatar's bottom to the bubble's bottom keeps the avatar level with
                // the last line of the bubble, however tall the bubble grows.
                bottom.linkTo(message.bottom)
                end.linkTo(parent.end)
            },
            state = state.avatar,
            onErrorClick = { callbacks.onOutMessageErrorClick(state.id) },
        )
        // The ripple is bounded, so the press feedback stays inside the bubble. The interaction
        // source is remembered, so the same one is reused across recompositions.
        val indication = rememberRipple(bounded = true)
        val interactionSource = remember { MutableInteractionSource() }
        // A tap on the bubble only shows the ripple. Long press is the sole gesture that does
        // anything, and it opens the context menu.
        val messageModifier = Modifier
            .combinedClickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = ::doNothing,
                onLongClick = {
                    menuExpanded.value = true
                },
            )
            .constrainAs(message) {
                top.linkTo(parent.top)
                // The end is linked to the avatar's start with an 8dp gap, so the bubble
                // right-aligns next to the avatar instead of at the parent edge.
                end.linkTo(avatar.start, 8.dp)
            }

        // The status sets both the bubble text, through toText, and the button icon, through
        // toIcon below. This keeps the label and the icon in step for the same AudioStatus.
        AudioMessage(
            modifier = messageModifier,
            backgroundColor = backgroundColor,
            text = state.status.toText(),
            textColor = textColor,
            meta = state.meta,
            metaColor = Color.White,
        ) {
            // The background is painted with CircleShape before clipping, so both the fill and the
            // button's ripple stay inside a 36dp circle. A click passes the payload's url,
            // messageId and startTimestamp, which lets the handler resume from that point.
            IconButton(
                modifier = Modifier
                    .size(36.dp)
                    .background(actionButtonColor, CircleShape)
                    .clip(CircleShape),
                onClick = {
                    callbacks.onAudioActionButtonClick(
                        state.payload.url,
                        state.payload.messageId,
                        state.payload.startTimestamp,
                    )
                },
            ) {
                Icon(
                    modifier = Modifier.wrapContentSize(),
                    value = state.status.toIcon(),
                )
            }
        }

        // The badge is composed only when reactions is non-null. An empty string would still draw
        // an empty badge.
        state.reactions?.let {
            MessageReaction(
                modifier = Modifier
                    .constrainAs(reactionsRef) {
                        // Tying the badge to the parent bottom makes the layout tall enough to
                        // include it. The -8dp offset then pulls it up so it overlaps the bubble's
                        // lower edge.
                        top.linkTo(message.bottom)
                        start.linkTo(message.start, margin = 8.dp)
                        bottom.linkTo(parent.bottom)
                    }
                    .offset(y = (-8).dp),
                text = it,
            )
        }
        // The MutableState itself is passed, so the menu can read whether it is open.
        // ShareMessageMenu gets the numeric messageId, not the string id used for the error click.
        ContextMenu(
            expanded = menuExpanded,
            content = {
                ShareMessageMenu(
                    messageId = state.messageId,
                    callbacks = callbacks,
                    onClose = { menuExpanded.value = false },
                )
            },
        )
    }
}

/**
 * Maps each playback status to an icon, all tinted neutral_400_constant. PLAY shows the filled
 * play icon and PLAYING shows the filled pause icon. ERROR falls back to the outlined play icon,
 * so the button still looks replayable.
 */
private fun AudioStatus.toIcon(): ImageValue.Resource {
    return when (this) {
        AudioStatus.PLAY -> R.drawable.ic_play_filled.toImageValue(R.color.neutral_400_constant)
        AudioStatus.PLAYING -> R.drawable.ic_pause_filled.toImageValue(R.color.neutral_400_constant)
        AudioStatus.ERROR -> R.drawable.ic_play.toImageValue(R.color.neutral_400_constant)
    }
}

@Preview
@Composable
private fun PreviewOutAudioMessage() {
    // No-op callbacks, so the preview can run without any real handler.
    val callbacks = object : OutAudioMessageCallbacks {
        override fun onOutMessageErrorClick(messageId: String) = Unit
        override fun onMessageReplyClick(messageId: String, isAvailable: Boolean) = Unit
        override fun onAudioActionButtonClick(
            url: String,
            messageId: String,
            startTimestamp: Long,
        ) = Unit

        override fun onShareMessageClick(messageId: Long) = Unit
    }
    // This state sets a reaction, so this row is the only one in the preview that shows the badge.
    val playState = OutAudioMessageVs(
        id = "",
        messageId = 0L,
        isBotMessage = false,
        avatar = MessageAvatarVs.Bot,
        reactions = "\uD83E\uDDE1",
        meta = MessageMetaVs("4:20 PM"),
        payload = AudioPlaybackPayloadAction(
            url = "",
            messageId = "",
        ),
        status = AudioStatus.PLAY,
    )
    val pauseState = OutAudioMessageVs(
        id = "",
        messageId = 0L,
        isBotMessage = false,
        avatar = MessageAvatarVs.Bot,
        meta = MessageMetaVs("4:20 PM"),
        payload = AudioPlaybackPayloadAction(
            url = "",
            messageId = "",
        ),
        status = AudioStatus.PLAYING,
    )
    val loadingState = OutAudioMessageVs(
        id = "",
        messageId = 0L,
        isBotMessage = false,
        avatar = MessageAvatarVs.Bot,
        meta = MessageMetaVs("4:20 PM"),
        payload = AudioPlaybackPayloadAction(
            url = "",
            messageId = "",
        ),
        status = AudioStatus.PLAY,
    )
    // This state gives the meta a status icon in addition to the time text, to show that case next
    // to the ERROR status.
    val errorState = OutAudioMessageVs(
        id = "",
        messageId = 0L,
        isBotMessage = false,
        avatar = MessageAvatarVs.Bot,
        meta = MessageMetaVs(
            text = "4:20 PM",
            statusIcon = R.drawable.ic_duble_tick,
        ),
        payload = AudioPlaybackPayloadAction(
            url = "",
            messageId = "",
        ),
        status = AudioStatus.ERROR,
    )
    // The rows are stacked on the neutral palette background, so the branded bubble color and
    // white text can be checked against it.
    EvriLinTheme {
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(8.dp)
                .wrapContentSize(),
        ) {
            OutAudioMessage(
                state = playState,
                backgroundColor = EvriLinTheme.colorPalettes.brandedBlue300,
                actionButtonColor = LightColors.neutral,
                textColor = Color.White,
                callbacks = callbacks,
            )
            OutAudioMessage(
                state = pauseState,
                backgroundColor = EvriLinTheme.colorPalettes.brandedBlue300,
                actionButtonColor = LightColors.neutral,
                textColor = Color.White,
                callbacks = callbacks,
            )
            OutAudioMessage(
                state = errorState,
                backgroundColor = EvriLinTheme.colorPalettes.brandedBlue300,
                actionButtonColor = LightColors.neutral,
                textColor = Color.White,
                callbacks = callbacks,
            )
            OutAudioMessage(
                state = loadingState,
                backgroundColor = EvriLinTheme.colorPalettes.brandedBlue300,
                actionButtonColor = LightColors.neutral,
                textColor = Color.White,
                callbacks = callbacks,
            )
        }
    }
}
