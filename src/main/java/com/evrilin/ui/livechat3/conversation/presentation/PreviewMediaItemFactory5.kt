/*
 * Media item factory for previews: it ignores both string arguments and builds an item from the
 * same fixed URI.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.google.android.exoplayer2.MediaItem

internal object PreviewMediaItemFactory5 : (String, String) -> MediaItem {
    override fun invoke(a: String, b: String): MediaItem {
        return MediaItem.fromUri("")
    }
}
