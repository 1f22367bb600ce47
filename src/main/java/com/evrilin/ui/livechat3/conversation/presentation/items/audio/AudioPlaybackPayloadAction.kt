/*
 * A parcelable action holding the audio URL, the message id and a start timestamp, which defaults
 * to 0.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.audio

import com.evrilin.ui.PayloadAction

import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioPlaybackPayloadAction(
    val url: String,
    val messageId: String,
    val startTimestamp: Long = 0L,
) : PayloadAction
