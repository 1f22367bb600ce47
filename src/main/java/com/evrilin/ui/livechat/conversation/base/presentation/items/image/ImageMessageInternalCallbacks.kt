/*
 * Wraps external image callbacks: clicks and cancel-upload are forwarded, while long-click runs
 * the local onLongClick and then the interface default, not the external one.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.image

class ImageMessageInternalCallbacks(
    private val externalCallbacks: ImageCallbacks,
    private val onLongClick: () -> Unit,
) : ImageCallbacks {

    override fun onImageClick(url: String) {
        externalCallbacks.onImageClick(url)
    }

    override fun onImageLongClick(url: String) {
        onLongClick()
        super.onImageLongClick(url)
    }

    override fun onCancelUploadImageMessageClick(messageId: String) {
        externalCallbacks.onCancelUploadImageMessageClick(messageId)
    }
}
