/*
 * Pairs a stop callback with the Started recording state, so invoking it with the stop result
 * passes both along.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import android.net.Uri
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioRecorderState

private class StopAudioRecordingCallback(
    private val onStop: (Result<Uri>, AudioRecorderState.Started) -> Unit,
    private val audioRecordingState: AudioRecorderState.Started
) {
    suspend operator fun invoke(result: Result<Uri>) = onStop(result, audioRecordingState)
}
