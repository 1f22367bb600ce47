/*
 * Holds one reusable composable lambda that stacks the chat box audio widgets in a top-aligned,
 * start-aligned column, with a 16 dp spacer between each pair. It draws one Recording block with
 * an empty bar list, then three Recorded players with STOPPED, PAUSED and PLAYING states and
 * durations of 11000, 12000 and 13000 ms. Every callback is an empty lambda, each Uri is Uri.EMPTY
 * and each waveform is empty, so the layout shows states but nothing it draws responds to input or
 * plays audio.
 */
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.exoplayer2.Player
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackState
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackVs

/**
 * Kotlin creates the object's lambda_1 value once, when the object is first used, and every reader
 * gets that same instance until something assigns a new one to the var.
 */
internal object `ComposableSingletons$ChatBoxAudioRecordingKt` {
    internal var lambda_1 = composableLambdaInstance(
        749031997,
        false,
        @Composable
        {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Stop, resume and lifecycle-pause handlers are all empty, so this block only
                // shows the recording look with no bars.
                Recording(
                    bars = ImmutableList<WaveformBarVs>(),
                    onStopClick = {},
                    onLifecyclePause = {},
                    onResumeClick = {})

                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                // Shown as STOPPED with a total of 11000 ms, or 11 seconds; the URI and waveform
                // are empty, so there is no real audio behind it.
                Recorded(
                    state = AudioRecordPlaybackVs(
                        uri = Uri.EMPTY,
                        waveform = ImmutableList<WaveformBarVs>(),
                        playbackState = AudioRecordPlaybackState.STOPPED,
                        totalDurationMillis = 11000
                    ),
                    onCancelClick = {},
                    onSendClick = {},
                    onPlayClick = {},
                    onPauseClick = {},
                    onSeekTo = {},
                    audioRecordPlayerListener = object : Player.Listener {}
                )

                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                // Same setup as above, but PAUSED and 12000 ms, so the paused look can be compared
                // with the stopped one.
                Recorded(
                    state = AudioRecordPlaybackVs(
                        uri = Uri.EMPTY,
                        waveform = ImmutableList<WaveformBarVs>(),
                        playbackState = AudioRecordPlaybackState.PAUSED,
                        totalDurationMillis = 12000
                    ),
                    onCancelClick = {},
                    onSendClick = {},
                    onPlayClick = {},
                    onPauseClick = {},
                    onSeekTo = {},
                    audioRecordPlayerListener = object : Player.Listener {}
                )

                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                Recorded(
                    state = AudioRecordPlaybackVs(
                        uri = Uri.EMPTY,
                        waveform = ImmutableList<WaveformBarVs>(),
                        playbackState = AudioRecordPlaybackState.PLAYING,
                        totalDurationMillis = 13000
                    ),
                    onCancelClick = {},
                    onSendClick = {},
                    onPlayClick = {},
                    onPauseClick = {},
                    onSeekTo = {},
                    audioRecordPlayerListener = object : Player.Listener {}
                )
            }
        }
    )
}
