/*
 * The playback states of an audio record; isPlaying is true only for PLAYING.
 */
package com.evrilin.design.compose.component.waveform.playback

enum class AudioRecordPlaybackState {

    STOPPED,
    PLAYING,
    PAUSED,
    ;

    fun isPlaying(): Boolean {
        return this == PLAYING
    }
}
