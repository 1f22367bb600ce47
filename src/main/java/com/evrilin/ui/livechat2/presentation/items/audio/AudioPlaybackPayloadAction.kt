/*
 * Parcelable playback request for an audio message. startTimestamp defaults to 0, and mediaId
 * returns messageId.
 */
package com.evrilin.ui.livechat2.presentation.items.audio

import com.evrilin.ui.PayloadAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioPlaybackPayloadAction(
    val url: String,
    val messageId: String,
    val startTimestamp: Long = 0,
) : PayloadAction

val AudioPlaybackPayloadAction.mediaId: String
    get() = messageId
