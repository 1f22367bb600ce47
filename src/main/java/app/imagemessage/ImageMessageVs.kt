/*
 * Holds one image message's URL, pixel size, and optional meta and loading state.
 */
package app.imagemessage

import app.ui.loading.LoadingState
import app.ui.loading.MessageMeta

data class ImageMessageVs(
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val meta: MessageMeta?,
    val loadingState: LoadingState?,
)
