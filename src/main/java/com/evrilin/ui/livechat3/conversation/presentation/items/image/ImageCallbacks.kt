/*
 * Callbacks for image message interactions; only onImageClick must be implemented, the others
 * default to no-ops.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.image

interface ImageCallbacks {
    fun onCancelUploadImageMessageClick(messageId: String) {}

    fun onImageClick(url: String)

    fun onImageLongClick(url: String) {}
}
