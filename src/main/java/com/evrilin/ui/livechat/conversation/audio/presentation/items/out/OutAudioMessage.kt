/*
 * Renders one outgoing audio chat message in Compose: a bubble pinned to the right edge with the
 * avatar after it, an optional reaction chip under it, and a long-press share menu. Data comes in
 * through OutAudioMessageVs, and user actions leave through OutAudioMessageCallbacks. The round
 * button sends the payload's url, message id and start timestamp, and the avatar sends state.id.
 * The bubble and the context menu share the local menuExpanded state: a long-press sets it and the
 * share menu's close handler clears it. A private mapping picks the button icon from AudioStatus,
 * and a preview function renders four sample states.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation.items.out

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
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrilin.design.R
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioMessage
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioStatus
import com.evrilin.ui.livechat.conversation.audio.presentation.items.toText
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReaction
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.util.doNothing

/**
 * Places three children in one ConstraintLayout, chained from the right: parent end, then avatar,
 * then bubble, with the reaction chip hanging below the bubble.
 */
@Composable
internal fun OutAudioMessage(
    modifier: Modifier = Modifier,
    state: OutAudioMessageVs,
    backgroundColor: Color,
    actionButtonColor: Color,
    textColor: Color,
    callbacks: OutAudioMessageCallbacks
) {
    // Kept with remember so an open menu stays open across recompositions. The MutableState object
    // itself goes to MessageContextMenu, so the menu reads the same flag that long-press and
    // onClose write.
    val menuExpanded = remember { mutableStateOf(false) }
    // Because the row fills the width, the children anchored to parent.end hug the right edge, 8dp
    // inside it.
    ConstraintLayout(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .fillMaxWidth()
    ) {
        val (avatar, audioMessage, reactions) = createRefs()

        // Bottom-aligned to the bubble, so a tall bubble keeps the avatar level with its last
        // line. A tap reports state.id, not state.messageId.
        MessageAvatar(
            modifier = Modifier.constrainAs(avatar) {
                bottom.linkTo(audioMessage.bottom)
                end.linkTo(parent.end)
            },
            vs = state.avatar,
            onClick = { callbacks.onOutMessageErrorClick(state.id) }
        )

        // Arguments are positional: bubble color, status text from toText(), text color, meta and
        // Color.White, then a trailing lambda that fills the action slot.
        AudioMessage(
            Modifier
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onLongClick = { menuExpanded.value = true },
                    onClick = ::doNothing
                )
                .constrainAs(audioMessage) {
                    top.linkTo(parent.top)
                    // The 8dp margin is the gap between the bubble and the avatar. The bubble's
                    // start is left free, so it grows leftward with its content.
                    end.linkTo(avatar.start, margin = 8.dp)
                },
            backgroundColor,
            state.status.toText(),
            textColor,
            state.meta,
            Color.White
        ) {
            // Only the three payload fields are forwarded. The current status is not passed, so
            // the same callback fires whether the icon shows play, pause or the error icon.
            IconButton(
                onClick = {
                    callbacks.onAudioActionButtonClick(
                        url = state.payload.url,
                        messageId = state.payload.messageId,
                        startTimestamp = state.payload.startTimestamp
                    )
                },
                modifier = Modifier
                    .size(36.dp)
                    .background(actionButtonColor, CircleShape)
                    .clip(shape = CircleShape)
            ) {
                Icon(Modifier.wrapContentSize(), state.status.toIcon())
            }
        }

        // When reactions is null, the chip is never composed and the reactions reference gets no
        // constraints.
        state.reactions?.let {
            MessageReaction(
                modifier = Modifier
                    .constrainAs(reactions) {
                        top.linkTo(audioMessage.bottom)
                        start.linkTo(audioMessage.start, margin = 8.dp)
                        bottom.linkTo(parent.bottom)
                    }
                    .offset(y = (-8).dp),
                text = it
            )
        }

        // The menu has no constraints. Its visibility depends only on menuExpanded.
        MessageContextMenu(menuExpanded) {
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = { menuExpanded.value = false }
            )
        }
    }
}

/**
 * Exhaustive over the three statuses, all using the same tint: PLAY shows a filled play icon,
 * PLAYING a filled pause icon, and ERROR the outline play icon.
 */
private fun AudioStatus.toIcon(): ImageValue.Resource {
    return when (this) {
        AudioStatus.PLAY -> R.drawable.ic_play_filled.toImageValue(R.color.neutral_400_constant)
        AudioStatus.PLAYING -> R.drawable.ic_pause_filled.toImageValue(R.color.neutral_400_constant)
        AudioStatus.ERROR -> R.drawable.ic_play.toImageValue(R.color.neutral_400_constant)
    }
}

/**
 * Builds sample states with empty ids and urls and empty callback bodies, so tapping anything in
 * the preview does nothing.
 */
@Composable
private fun PreviewOutAudioMessage() {
    val callbacks = object : OutAudioMessageCallbacks {
        override fun onAudioActionButtonClick(url: String, messageId: String, startTimestamp: Long) {}
        override fun onMessageReplyClick(messageId: String, found: Boolean) {}
        override fun onOutMessageErrorClick(messageId: String) {}
        override fun onShareMessageClick(messageId: Long) {}
    }
    // Only this sample sets reactions, so it is the only one that shows the chip under its bubble.
    val playState = OutAudioMessageVs(
        id = "",
        messageId = 0,
        isBotMessage = false,
        avatar = MessageAvatarVs.Bot,
        reactions = "\uD83E\uDDE1",
        meta = MessageMetaVs("4:20 PM"),
        payload = AudioPlaybackPayloadAction("", ""),
        status = AudioStatus.PLAY,
    )
    val pauseState = OutAudioMessageVs(
        id = "",
        messageId = 0,
        isBotMessage = false,
        avatar = MessageAvatarVs.Bot,
        meta = MessageMetaVs("4:20 PM"),
        payload = AudioPlaybackPayloadAction("", ""),
        status = AudioStatus.PLAYING,
    )
    // Uses AudioStatus.PLAY, the same as playState, so it renders the same play icon as the first
    // sample.
    val loadingState = OutAudioMessageVs(
        id = "",
        messageId = 0,
        isBotMessage = false,
        avatar = MessageAvatarVs.Bot,
        meta = MessageMetaVs("4:20 PM"),
        payload = AudioPlaybackPayloadAction("", ""),
        status = AudioStatus.PLAY,
    )
    // Its meta gets a second argument, a drawable, in addition to the time text.
    val errorState = OutAudioMessageVs(
        id = "",
        messageId = 0,
        isBotMessage = false,
        avatar = MessageAvatarVs.Bot,
        meta = MessageMetaVs("4:20 PM", R.drawable.ic_duble_tick),
        payload = AudioPlaybackPayloadAction("", ""),
        status = AudioStatus.ERROR,
    )
    EvriLinTheme {
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(8.dp)
                .wrapContentSize()
        ) {
                // Draws the samples top to bottom as play, pause, error and then loading, which is
                // not the order they are declared in.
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
