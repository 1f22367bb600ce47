/*
 * Click handlers for a file item: download, cancel a download or upload, and open a file.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.file

interface FileCallbacks {
    fun onCancelDownloadFileClick(url: String, fileName: String)
    fun onCancelUploadFileClick(messageId: String)
    fun onDownloadFileClick(url: String, fileName: String)
    fun onOpenFileClick(uri: String)
}
