/*
 * Parcelable action carrying an audio URL and message id, starting at startTimestamp, which
 * defaults to zero.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation.items

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioPlaybackPayloadAction(
    val url: String,
    val messageId: String,
    val startTimestamp: Long = 0L,
) : Action
