/*
 * Carries the values an image message is drawn from.
 */
package com.evrilin.ui.livechat2.presentation.items.image

import com.evrilin.ui.livechat2.presentation.items.common.ContentLoaderState
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs

data class ImageMessageVs(
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val meta: MessageMetaVs? = null,
    val loadingState: ContentLoaderState? = null
)
