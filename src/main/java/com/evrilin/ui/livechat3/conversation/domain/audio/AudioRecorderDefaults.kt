package com.evrilin.ui.livechat3.conversation.domain.audio

/**
 * At 125 ms per frame, the waveform updates eight times per second.
 */
object AudioRecorderDefaults {
    /**
     * A hint how often a new frame should be emitted by [AudioRecorder.observeWaveform]
     */
    val waveformObservationIntervalMillis: Long = 125L
}
