/*
 * Renders an incoming audio chat message as a column holding an AudioMessage bubble with a round
 * playback button and, when present, a reaction chip under it. The state's AudioStatus drives the
 * look through the private extensions below: the label, the label colour and the button icon. A
 * tap hands the state's payload unchanged to the callbacks lambda, and nothing here changes
 * status. The icon only switches when the caller supplies a new InAudioMessageVs. A preview
 * renders all three statuses.
 */
package com.evrilin.ui.livechat2.presentation.items.audio.`in`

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.livechat2.presentation.items.audio.AudioMessage
import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat2.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat2.presentation.items.audio.toText
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageReaction

/**
 * Stateless: every visual choice comes from state, and the only output is the payload passed to
 * callbacks on a tap.
 */
@Composable
fun InAudioMessage(
    state: InAudioMessageVs,
    callbacks: (AudioPlaybackPayloadAction) -> Unit
) {

    // Start padding of 8dp keeps incoming bubbles off the left edge, and children align to the
    // start.
    Column(
        modifier = Modifier.padding(start = 8.dp, top = 2.dp, bottom = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bubble takes its background and meta colour from the theme. Text and text colour
        // follow status, so ERROR shows in the dimmer neutral300 while PLAY and PLAYING use
        // neutral500.
        AudioMessage(
            backgroundColor = EvriLinTheme.colorPalettes.neutral100,
            text = state.status.toText(),
            textColor = state.status.toTextColor(),
            meta = state.meta,
            metaColor = EvriLinTheme.colorPalettes.neutral300,
            button = {
                IconButton(
                    onClick = {
                        callbacks(state.payload)
                    },
                    modifier = Modifier
                        .size(36.dp)
                        .background(EvriLinTheme.colorPalettes.neutral200, CircleShape)
                        .clip(CircleShape)
                ) {
                    // The icon follows status: the filled play icon for PLAY, pause for PLAYING,
                    // and an outline play icon for ERROR.
                    Icon(modifier = Modifier.wrapContentSize(), value = state.status.toIcon())
                }
            }
        )
        // When reactions is null, no chip is composed and the column holds only the bubble.
        state.reactions?.let {
            // The negative y offset draws the chip 8dp above its laid-out spot, into the bubble's
            // lower edge, without changing the column's measured height.
            MessageReaction(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 8.dp)
                    .offset(y = -(8).dp),
                text = it
            )
        }
    }
}

@Composable
@Preview
private fun PreviewInAudioMessage() {
    // The theme wrapper is required because InAudioMessage and the helpers read
    // EvriLinTheme.colorPalettes.
    EvriLinTheme {
        Column(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(8.dp)
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only this sample sets reactions, so it is the one that shows the chip. The payload
            // strings are empty and the callback does nothing.
            InAudioMessage(
                state = InAudioMessageVs(
                    id = randomId(),
                    payload = AudioPlaybackPayloadAction("", ""),
                    meta = MessageMetaVs("4:20 PM"),
                    status = AudioStatus.PLAY,
                    reactions = "\uD83E\uDDE1".toTextValueChars(),
                ),
                callbacks = {}
            )
            InAudioMessage(
                state = InAudioMessageVs(
                    id = randomId(),
                    payload = AudioPlaybackPayloadAction("", ""),
                    meta = MessageMetaVs("4:20 PM"),
                    status = AudioStatus.PLAYING,
                ),
                callbacks = {}
            )
            InAudioMessage(
                state = InAudioMessageVs(
                    id = randomId(),
                    payload = AudioPlaybackPayloadAction("", ""),
                    meta = MessageMetaVs("4:20 PM"),
                    status = AudioStatus.ERROR,
                ),
                callbacks = {}
            )
        }
    }
}

// The second argument is a colour resource id.
private fun AudioStatus.toIcon(): ImageValue.Resource {
    // The when covers every AudioStatus value, so adding a status fails to compile here until it
    // gets an icon.
    return when (this) {
        AudioStatus.ERROR -> R.drawable.ic_play.toImageValue(R.color.message_time_text)
        AudioStatus.PLAY -> R.drawable.ic_play_filled.toImageValue(R.color.message_secondary_text)
        AudioStatus.PLAYING -> R.drawable.ic_pause_filled.toImageValue(R.color.message_secondary_text)
    }
}

@Composable
private fun AudioStatus.toTextColor(): androidx.compose.ui.graphics.Color {
    // This is marked @Composable because the theme palette can only be read during composition.
    return when (this) {
        AudioStatus.ERROR -> EvriLinTheme.colorPalettes.neutral300
        AudioStatus.PLAY,
        AudioStatus.PLAYING -> EvriLinTheme.colorPalettes.neutral500
    }
}
