/*
 * Receives image message clicks; long-click and cancel-upload default to doing nothing.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.image

interface ImageCallbacks {
    fun onImageClick(url: String)
    fun onImageLongClick(url: String) = Unit
    fun onCancelUploadImageMessageClick(messageId: String) = Unit
}
