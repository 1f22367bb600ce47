/*
 * Renders an incoming audio chat message as a bubble with a round play/pause button, status text
 * and metadata, with an optional reaction badge under it. The button's click hands the payload's
 * url, message id and start timestamp to the callbacks. A long press on the bubble opens a share
 * context menu. Its open flag is one remembered boolean, which the long-press handler sets and the
 * menu's dismiss lambda clears. The audio status picks both the icon and the text colour through
 * two private helpers, and a preview stacks the three statuses.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.audio.`in`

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
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioMessage
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.toText
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReaction
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.util.doNothing

@Composable
fun InAudioMessage(
    modifier: Modifier = Modifier,
    state: InAudioMessageVs,
    callbacks: InAudioMessageCallbacks
) {
    // Kept across recompositions so the context menu stays open until ShareMessageMenu's dismiss
    // lambda sets it back to false.
    val menuExpanded = remember { mutableStateOf(false) }
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A bounded ripple and a remembered interaction source give the bubble press feedback;
        // onClick is doNothing, so only a long press on the bubble has an effect.
        val playerRipple = rememberRipple(bounded = true)
        val playerInteractionSource = remember { MutableInteractionSource() }
        // The payload is read inside the click lambda, so a tap uses the state of the latest
        // composition. payload.messageId is a String and is separate from state.messageId, which
        // the share menu receives as a Long.
        AudioMessage(
            modifier = Modifier.combinedClickable(
                interactionSource = playerInteractionSource,
                indication = playerRipple,
                onLongClick = { menuExpanded.value = true },
                onClick = ::doNothing
            ),
            backgroundColor = EvriLinTheme.colorPalettes.neutral100,
            text = state.status.toText(),
            textColor = toTextColor(status = state.status),
            meta = state.meta,
            metaColor = EvriLinTheme.colorPalettes.neutral300,
            button = {
                IconButton(
                    modifier = Modifier
                        .size(36.dp)
                        .background(
                            color = EvriLinTheme.colorPalettes.neutral200,
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                    ,
                    onClick = {
                        callbacks.onAudioActionButtonClick(
                            url = state.payload.url,
                            messageId = state.payload.messageId,
                            state.payload.startTimestamp
                        )
                    },
                    content = {
                        Icon(
                            modifier = Modifier.wrapContentSize(),
                            value = state.status.toIcon(),
                        )
                    }
                )
            }
        )
        // The menu takes the state holder itself, so it reads and can change the same flag that
        // the long press sets.
        ContextMenu(menuExpanded) {
            ShareMessageMenu(state.messageId, callbacks) { menuExpanded.value = false }
        }
        // Shown only when reactions is non-null; the negative y offset lifts the badge 8dp so it
        // overlaps the bottom edge of the bubble.
        state.reactions?.let { reactions ->
            MessageReaction(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 8.dp)
                    .offset(y = -8.dp),
                text = reactions
            )
        }
    }
}

/**
 * The when covers every AudioStatus value. ERROR shows the outline play icon and PLAY the filled
 * one, while PLAYING shows pause, so the icon shows the action a tap will request.
 */
private fun AudioStatus.toIcon(): ImageValue.Resource = when (this) {
    AudioStatus.ERROR -> com.evrilin.design.R.drawable.ic_play.toImageValue(2131100513)
    AudioStatus.PLAY -> com.evrilin.design.R.drawable.ic_play_filled.toImageValue(2131100514)
    AudioStatus.PLAYING -> com.evrilin.design.R.drawable.ic_pause_filled.toImageValue(2131100514)
}

/**
 * Composable because it reads the theme. ERROR dims the status text to neutral300, the colour also
 * used for the metadata; any other status gets neutral500.
 */
@Composable
private fun toTextColor(status: AudioStatus) = if (status != AudioStatus.ERROR) {
    EvriLinTheme.colorPalettes.neutral500
} else {
    EvriLinTheme.colorPalettes.neutral300
}

@Preview
@Composable
private fun PreviewInAudioMessage() {
    // Of the three preview states only vs1 has a reaction, so the badge branch is drawn once and
    // skipped twice.
    val vs1 = InAudioMessageVs(
        "",
        meta = MessageMetaVs("4:20 PM"),
        status = AudioStatus.PLAY,
        messageId = 0L,
        reactions = "\uD83E\uDDE1",
        payload = AudioPlaybackPayloadAction(url = "", messageId = "")
    )
    val vs2 = InAudioMessageVs(
        "",
        meta = MessageMetaVs("4:20 PM"),
        status = AudioStatus.PLAYING,
        messageId = 0L,
        payload = AudioPlaybackPayloadAction(url = "", messageId = "")
    )
    val vs3 = InAudioMessageVs(
        "",
        meta = MessageMetaVs("4:20 PM"),
        status = AudioStatus.ERROR,
        messageId = 0L,
        payload = AudioPlaybackPayloadAction(url = "", messageId = "")
    )
    // No-op callbacks; the preview only needs something that satisfies the interface.
    val callbacks = object : InAudioMessageCallbacks {
        override fun onMessageReplyClick(messageId: String, isReply: Boolean) {}
        override fun onAudioActionButtonClick(url: String, messageId: String, startTimestamp: Long) {}
        override fun onShareMessageClick(messageId: Long) {}
    }
    EvriLinTheme {
        // The neutral backdrop and padding show the bubble colours against the screen background.
        Column(modifier = Modifier
            .background(EvriLinTheme.colorPalettes.neutral)
            .padding(8.dp)
            .wrapContentSize()
        ) {
            InAudioMessage(state = vs1, callbacks = callbacks)
            InAudioMessage(state = vs2, callbacks = callbacks)
            InAudioMessage(state = vs3, callbacks = callbacks)
        }
    }
}
