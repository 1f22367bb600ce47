/*
 * Renders a design-time preview that stacks the chat box's live recording row above three
 * recorded-clip rows, one for each playback state: stopped, paused and playing. Every callback is
 * an empty lambda and each player listener is an empty Player.Listener, so nothing in the preview
 * reacts to input. The clips share Uri.EMPTY and an empty waveform, so the rows differ only in
 * playback state and total duration.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.exoplayer2.Player
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackState
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackVs

@Preview
@Composable
private fun ChatBoxAudioRecordingPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Passing an empty bar list previews the recording row without any bar data.
        Recording(
            bars = ImmutableList(),
            onCancelClick = {},
            onStopClick = {},
            onLockRecordClick = {}
        )

        // The Column is given no spacing of its own through Arrangement.Top, so these fixed 16 dp
        // spacers are the only gap between rows.
        Spacer(modifier = Modifier.height(16.dp))

        // The three Recorded rows use totals of 11_000, 12_000 and 13_000 ms, paired with STOPPED,
        // PAUSED and PLAYING in that order.
        Recorded(
            onPlayClick = {},
            onPauseClick = {},
            onSendClick = {},
            onSeek = {},
            onDiscardClick = {},
            playerListener = object : Player.Listener {},
            vs = AudioRecordPlaybackVs(
                uri = Uri.EMPTY,
                waveform = ImmutableList(),
                playbackState = AudioRecordPlaybackState.STOPPED,
                totalDurationMillis = 11_000L
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        Recorded(
            onPlayClick = {},
            onPauseClick = {},
            onSendClick = {},
            onSeek = {},
            onDiscardClick = {},
            playerListener = object : Player.Listener {},
            vs = AudioRecordPlaybackVs(
                uri = Uri.EMPTY,
                waveform = ImmutableList(),
                playbackState = AudioRecordPlaybackState.PAUSED,
                totalDurationMillis = 12_000L
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The PLAYING row still gets Uri.EMPTY, so no media source is supplied even though the
        // state says playback is running.
        Recorded(
            onPlayClick = {},
            onPauseClick = {},
            onSendClick = {},
            onSeek = {},
            onDiscardClick = {},
            playerListener = object : Player.Listener {},
            vs = AudioRecordPlaybackVs(
                uri = Uri.EMPTY,
                waveform = ImmutableList(),
                playbackState = AudioRecordPlaybackState.PLAYING,
                totalDurationMillis = 13_000L
            )
        )
    }
}
