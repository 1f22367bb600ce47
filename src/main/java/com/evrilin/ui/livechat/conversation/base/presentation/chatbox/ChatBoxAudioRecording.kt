/*
 * Draws the chat box for a voice message in two states. While recording, it shows a row with
 * delete, a live waveform, a running timer and a stop button; once recorded, it shows the shared
 * preview box holding the playback content. The caller decides the state and passes in every click
 * handler and the player listener, so these composables only lay out the views and forward events.
 * The timer keeps its own count, separate from the recorder.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.exoplayer2.Player
import com.evrilin.android.ex.KeepScreenOn
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.design.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackVs
import com.evrilin.design.compose.component.waveform.record.RecordWaveform
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat.conversation.audio.domain.AudioRecorderDefaults
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * The chat box while a voice message is recorded (live waveform, elapsed time, stop and delete)
 * or, once stopped, played back before sending (the preview box with the audio player).
 */
@Composable
fun ChatBoxAudioRecording(
    modifier: Modifier = Modifier,
    chatBox: ChatBoxVs2.Audio,
    onSendClick: () -> Unit,
    onSendLongClick: () -> Unit,
    onStopRecordingClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    playerListener: Player.Listener,
    onLifecyclePause: () -> Unit,
) {
    // The two Audio subtypes pick the layout; leaving the Recording branch removes the timer and
    // its counter from composition.
    when (chatBox) {
        is ChatBoxVs2.Audio.Recording -> AudioRecording(
            modifier = modifier,
            waveform = chatBox.waveform,
            onStopClick = onStopRecordingClick,
            onDeleteClick = onDeleteClick,
            onLifecyclePause = onLifecyclePause,
        )
        is ChatBoxVs2.Audio.Recorded -> ChatBoxPreview(
            modifier = modifier,
            onSendClick = onSendClick,
            onSendLongClick = onSendLongClick,
            onDeleteClick = onDeleteClick,
            accentBackground = EvriLinTheme.colorPalettes.neutral100,
            accentBorder = Color.Transparent,
        ) {
            // The playback controls and the player listener go in as the preview's content slot.
            AudioRecordChatBoxContent(chatBox.state, onPlayClick, onPauseClick, playerListener)
        }
    }
}

/**
 * The recording row only forwards clicks and never stops or deletes anything itself.
 */
@Composable
private fun AudioRecording(
    modifier: Modifier,
    waveform: ImmutableList<WaveformBarVs>,
    onStopClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onLifecyclePause: () -> Unit,
) {
    // A pause of the host while recording is reported; the screen stays on while recording.
    LifecycleEffects(onPause = onLifecyclePause)
    KeepScreenOn()
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Aligned to the bottom so the trash button stays level with the pill's lower edge when
        // the pill grows past its 40dp minimum height.
        ContextButton(
            modifier = Modifier.align(Alignment.Bottom),
            iconId = R.drawable.ic_base_16_trash,
            iconTint = LiveChatTheme.colors.chatBox.accentIcon,
            onClick = onDeleteClick,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The pill takes all the width left beside the trash button, and a 40dp corner radius on a
        // 40dp minimum height makes its ends fully round.
        Row(
            modifier = Modifier
                .sizeIn(minHeight = 40.dp)
                .weight(1f)
                .background(color = EvriLinTheme.colorPalettes.neutral100, shape = RoundedCornerShape(40.dp))
                .padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // The weight gives the waveform whatever width the timer and stop button leave, and
            // the observation interval is narrowed to Int for this call.
            RecordWaveform(
                modifier = Modifier.height(24.dp).weight(1f),
                list = waveform,
                barBrush = LiveChatTheme.colors.chatBox.waveform,
                observationIntervalMillis = AudioRecorderDefaults.waveformObservationIntervalMillis.toInt(),
            )
            Spacer(modifier = Modifier.width(8.dp))
            RecordTimerText(modifier = Modifier.wrapContentWidth())
            Spacer(modifier = Modifier.width(8.dp))
            // Bottom-aligned like the trash button, for the same reason.
            SimpleIconButton(
                modifier = Modifier.align(Alignment.Bottom),
                iconId = R.drawable.ic_stop_record,
                tint = LiveChatTheme.colors.chatBox.accentIcon,
                onClick = onStopClick,
            )
        }
    }
}

/** Seconds since the recording bar appeared, as m:ss. */
@Composable
private fun RecordTimerText(modifier: Modifier = Modifier) {
    // Held with remember, so the count starts again at 0 each time this text enters composition.
    var seconds by remember { mutableStateOf(0L) }
    // Keyed on Unit, the effect starts once per entry into composition and is cancelled when the
    // text leaves it, which ends the loop through the cancellable delay.
    LaunchedEffect(Unit) {
        while (true) {
            // Counts completed one-second delays rather than reading a clock.
            delay(1000)
            seconds++
        }
    }
    // Minutes wrap at 60 and hours are not shown: 125 seconds reads 2:05 and 3661 seconds reads
    // 1:01.
    Text(
        modifier = modifier,
        text = String.format(Locale.getDefault(), "%01d:%02d", seconds / 60 % 60, seconds % 60),
        style = EvriLinTheme.typography.body1,
        color = EvriLinTheme.colorPalettes.neutral500,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
