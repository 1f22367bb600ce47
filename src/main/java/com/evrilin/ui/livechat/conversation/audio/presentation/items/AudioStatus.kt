/*
 * Playback states of an audio message, each mapped to a label by toText.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation.items

enum class AudioStatus {
    PLAY, PLAYING, ERROR
}
