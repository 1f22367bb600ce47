/*
 * Recording state: Idle, Started with its start time, or Finished with the recorded Uri and
 * duration.
 */
package com.evrilin.ui.livechat2.domain

import android.net.Uri

sealed class AudioRecordingState {

    object Idle : AudioRecordingState()

    data class Started(val startTimeMs: Long) : AudioRecordingState()

    data class Finished(val uri: Uri, val durationTimeMs: Long) : AudioRecordingState()
}
