/*
 * Wraps external ImageCallbacks: click and cancel-upload calls forward to them, while a long click
 * runs the local onLongClick lambda and then the interface's empty default body.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.image

class ImageMessageInternalCallbacks(
    private val externalCallbacks: ImageCallbacks,
    private val onLongClick: () -> Unit
) : ImageCallbacks {

    override fun onImageLongClick(url: String) {
        onLongClick()
        super.onImageLongClick(url)
    }

    override fun onCancelUploadImageMessageClick(messageId: String) =
        externalCallbacks.onCancelUploadImageMessageClick(messageId)

    override fun onImageClick(url: String) =
        externalCallbacks.onImageClick(url)
}
