/*
 * Draws the chat box while an audio message is being recorded, and again once the recording is
 * finished. ChatBoxAudioRecording picks a layout from the Audio view state: Recording shows a
 * delete button, a live waveform, an elapsed-time counter and a stop button, while Recorded hands
 * send, delete and playback callbacks to ChatBoxPreview. The elapsed-time counter keeps its own
 * state inside RecordTimerText, so it starts from zero each time the Recording layout enters
 * composition. The recording and playback themselves happen in the caller, reached only through
 * the callbacks and the Player.Listener passed in.
 */
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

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
import androidx.compose.ui.tooling.preview.Preview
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
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme
import com.evrilin.ui.livechat3.conversation.domain.audio.AudioRecorderDefaults
import kotlinx.coroutines.delay
import java.util.Locale

@Composable
fun ChatBoxAudioRecording(
    modifier: Modifier = Modifier,
    vs: ChatBoxVs2.Audio,
    onSendClick: () -> Unit,
    onSendLongClick: () -> Unit,
    onStopClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    audioRecordPlayerListener: Player.Listener,
    onLifecyclePause: () -> Unit
) {
    // Only the Recording and Recorded subtypes draw anything; any other Audio state leaves this
    // slot empty.
    when (vs) {
        is ChatBoxVs2.Audio.Recording -> {
            Recording(
                modifier = modifier,
                waveform = vs.waveform,
                onStopClick = onStopClick,
                onDeleteClick = onDeleteClick,
                onLifecyclePause = onLifecyclePause
            )
        }

        is ChatBoxVs2.Audio.Recorded -> {
            Recorded(
                modifier = modifier,
                state = vs.state,
                onSendClick = onSendClick,
                onSendLongClick = onSendLongClick,
                onDeleteClick = onDeleteClick,
                onPlayClick = onPlayClick,
                onPauseClick = onPauseClick,
                audioRecordPlayerListener = audioRecordPlayerListener
            )
        }

        else -> Unit
    }
}

@Composable
internal fun Recording(
    modifier: Modifier = Modifier,
    waveform: ImmutableList<WaveformBarVs>,
    onStopClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onLifecyclePause: () -> Unit
) {
    // These effects are called inside Recording, so they are active only while the Recording
    // branch is in composition and end when the state moves to Recorded.
    LifecycleEffects(onPause = onLifecyclePause)
    KeepScreenOn()

    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Aligned to the bottom so the delete button stays on the lower edge if the pill beside it
        // grows taller than its 40dp minimum.
        ContextButton(
            modifier = Modifier.align(Alignment.Bottom),
            iconId = R.drawable.ic_base_16_trash,
            iconTint = LiveChatTheme.colors.chatBox.accentIcon,
            onClick = onDeleteClick
        )

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) gives the pill all width left after the delete button and spacer. A 40dp
        // corner radius on a 40dp minimum height makes the ends fully round.
        Row(
            modifier = Modifier
                .sizeIn(minHeight = 40.dp)
                .weight(1f)
                .background(
                    color = EvriLinTheme.colorPalettes.neutral100,
                    shape = RoundedCornerShape(40.dp)
                )
                .padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.width(8.dp))

            // The waveform takes whatever width remains inside the pill after the timer, which
            // only takes the width of its own text.
            RecordWaveform(
                modifier = Modifier
                    .height(24.dp)
                    .weight(1f),
                list = waveform,
                barBrush = LiveChatTheme.colors.chatBox.waveform,
                observationIntervalMillis = AudioRecorderDefaults.waveformObservationIntervalMillis.toInt()
            )

            Spacer(modifier = Modifier.width(8.dp))

            RecordTimerText(modifier = Modifier.wrapContentWidth())

            Spacer(modifier = Modifier.width(8.dp))

            StopButton(
                modifier = Modifier.align(Alignment.Bottom),
                onClick = onStopClick
            )
        }
    }
}

@Composable
private fun RecordTimerText(
    modifier: Modifier = Modifier
) {
    // remember keeps the count across recompositions, but it is lost when this composable leaves
    // composition, so each new recording starts at 0:00.
    var seconds by remember { mutableStateOf(0L) }

    // Counts elapsed seconds, starting after the first full second
    LaunchedEffect(Unit) {
        delay(1000)

        // The loop has no exit condition; it ends only when the LaunchedEffect is cancelled as the
        // composable leaves composition.
        while (true) {
            seconds++
            delay(1000)
        }
    }

    // Example: 125 seconds gives m = 2 and s = 5, shown as "2:05". Minutes are taken modulo 60 and
    // hours are not shown, so 3661 seconds gives "1:01".
    val s = seconds % 60
    val m = seconds / 60 % 60

    // "%01d" puts no padding on the minutes, while "%02d" pads the seconds to two digits.
    Text(
        modifier = modifier,
        text = String.format(Locale.getDefault(), "%01d:%02d", m, s),
        style = EvriLinTheme.typography.body1,
        color = EvriLinTheme.colorPalettes.neutral500,
        maxLines = 1,
        softWrap = true,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun StopButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // This is the stop icon button that ends the recording through onClick.
    SimpleIconButton(
        modifier = modifier,
        iconId = R.drawable.ic_stop_record,
        iconTint = LiveChatTheme.colors.chatBox.accentIcon,
        onClick = onClick
    )
}

@Composable
internal fun Recorded(
    modifier: Modifier = Modifier,
    state: AudioRecordPlaybackVs,
    onSendClick: () -> Unit,
    onSendLongClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    audioRecordPlayerListener: Player.Listener
) {
    // The finished recording reuses the generic chat box preview frame with a transparent border.
    // The playback controls, wired to the play and pause callbacks and the player listener, go
    // into its preview content.
    ChatBoxPreview(
        modifier = modifier,
        backgroundColor = EvriLinTheme.colorPalettes.neutral100,
        borderColor = Color.Transparent,
        onSendClick = onSendClick,
        onSendLongClick = onSendLongClick,
        onDeleteClick = onDeleteClick,
        previewContent = {
            AudioRecordChatBoxContent(state, onPlayClick, onPauseClick, audioRecordPlayerListener)
        }
    )
}

/**
 * The preview wraps only an empty theme block, so it renders no chat box content.
 */
@Preview(showBackground = true)
@Composable
fun ChatBoxAudioRecordingPreview() {
    EvriLinTheme {

    }
}
