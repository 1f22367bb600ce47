/*
 * Groups a MediaItem builder that takes two strings, a close-click action that does nothing by
 * default, and a player listener.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class AudioPlaybackCallbacks(
    val mediaItem: (String, String) -> MediaItem,
    val onAudioPlayerCloseClick: () -> Unit = {},
    val audioPlayerListener: Player.Listener
)
