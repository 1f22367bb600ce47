package com.evrilin.ui.livechat.conversation.audio.domain

/**
 * 1_000 / 8 gives 125 ms, so eight amplitude samples per second.
 */
object AudioRecorderDefaults {
    /**
     * Interval between amplitude observations for shaping live waveform visual
     */
    val waveformObservationIntervalMillis: Long = 1_000 / 8
}
