/*
 * Carries what an image message shows: its URL, width and height, plus optional meta and loading
 * state, both defaulting to null.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.image

import com.evrilin.ui.livechat3.conversation.presentation.items.common.ContentLoaderState
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs

data class ImageMessageVs(
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val meta: MessageMetaVs? = null,
    val loadingState: ContentLoaderState? = null,
)
