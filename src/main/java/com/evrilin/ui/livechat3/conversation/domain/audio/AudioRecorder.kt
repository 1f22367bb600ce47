/*
 * Records audio, emits the recording's Uri wrapped in Result, and streams waveform values.
 */
package com.evrilin.ui.livechat3.conversation.domain.audio

import android.net.Uri
import kotlin.Result
import kotlinx.coroutines.flow.Flow

interface AudioRecorder {
    fun start(): Flow<Result<Uri>>
    fun stop(): Flow<Result<Uri>>
    fun observeWaveform(): Flow<Float>
}
