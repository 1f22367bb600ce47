/*
 * Builds an ExoPlayer MediaItem for a url and media id by delegating to the fragment's mediaSource
 * at call time.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.google.android.exoplayer2.MediaItem

private class MediaItemFactoryFunction(
    private val fragment: MessageListFragment3,
) : (String, String) -> MediaItem {

    override fun invoke(url: String, mediaId: String): MediaItem {
        return fragment.mediaSource.getMediaItem(url, mediaId)
    }
}
