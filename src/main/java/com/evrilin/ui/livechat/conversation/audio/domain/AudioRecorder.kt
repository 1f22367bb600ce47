/*
 * Recorder contract: start and stop emit Uri results; observeWaveform streams floats.
 */
package com.evrilin.ui.livechat.conversation.audio.domain

import android.net.Uri
import kotlinx.coroutines.flow.Flow

interface AudioRecorder {
    fun start(): Flow<Result<Uri>>
    fun stop(): Flow<Result<Uri>>
    fun observeWaveform(): Flow<Float>
}
