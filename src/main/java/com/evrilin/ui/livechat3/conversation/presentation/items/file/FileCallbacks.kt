/*
 * Handlers for a file item: open by uri, download or cancel by url and name, cancel upload by
 * message id.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.file

interface FileCallbacks {
    fun onOpenFileClick(uri: String)

    fun onDownloadFileClick(
        url: String,
        fileName: String,
    )

    fun onCancelDownloadFileClick(
        url: String,
        fileName: String,
    )

    fun onCancelUploadFileClick(messageId: String)
}
