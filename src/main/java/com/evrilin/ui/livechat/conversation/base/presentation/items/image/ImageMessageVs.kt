/*
 * Holds what an image message needs on screen: the image URL, its width and height, and optional
 * metadata and loading state.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.image

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.ContentLoaderState
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs

data class ImageMessageVs(
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val meta: MessageMetaVs? = null,
    val loadingState: ContentLoaderState? = null
)
