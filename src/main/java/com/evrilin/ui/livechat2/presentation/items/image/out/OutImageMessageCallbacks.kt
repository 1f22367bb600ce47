package com.evrilin.ui.livechat2.presentation.items.image.out

/**
 * Handlers of an outgoing image item (OutImageMessageDelegate): a tap on the image with its url, a
 * tap on the loader to cancel the upload and a tap on the error avatar, both with the item id. A
 * missing handler leaves that tap without effect.
 */
class OutImageMessageCallbacks(
    val onImageClicked: ((imageUrl: String) -> Unit)? = null,
    val onCancelLoadClicked: ((messageId: String) -> Unit)? = null,
    val onErrorClicked: ((messageId: String) -> Unit)? = null,
)
