/*
 * Pairs a media id with an AudioStatus so each audio item's state can be tracked on its own.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.livechat2.presentation.items.audio.AudioStatus

data class AudioIdWithStatus(
    val mediaId: String,
    val status: AudioStatus
)
