/*
 * Groups the callbacks a playback UI needs: building media items, closing the player, and player
 * events.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class AudioPlaybackCallbacks(
    val mediaItem: (url: String, mediaId: String?) -> MediaItem,
    val onAudioPlayerCloseClick: () -> Unit = {},
    val audioPlayerListener: Player.Listener,
)
