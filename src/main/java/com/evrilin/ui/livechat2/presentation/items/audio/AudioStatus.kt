/*
 * Playback states of an audio message. PLAY and PLAYING share one title.
 */
package com.evrilin.ui.livechat2.presentation.items.audio

enum class AudioStatus {
    PLAY, PLAYING, ERROR
}
