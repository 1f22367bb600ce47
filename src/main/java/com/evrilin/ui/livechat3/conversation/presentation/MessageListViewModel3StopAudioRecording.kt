/*
 * Hands the result of stopping an audio recording to the given callback unchanged, together with
 * the recorder's started state. The result is either a success carrying a Uri or a failure.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import android.net.Uri
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioRecorderState

internal fun notifyAudioRecordingStopped(
    stopResult: Result<Uri>,
    onStop: (Result<Uri>, AudioRecorderState.Started) -> Unit,
    audioRecordingState: AudioRecorderState.Started,
) {
    onStop(stopResult, audioRecordingState)
}
