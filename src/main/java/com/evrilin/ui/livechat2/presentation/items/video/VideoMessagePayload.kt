/*
 * Holds a video message's url, which may be null.
 */
package com.evrilin.ui.livechat2.presentation.items.video

data class VideoMessagePayload(
    val url: String?
)
