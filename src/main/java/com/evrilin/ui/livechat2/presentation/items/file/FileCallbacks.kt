package com.evrilin.ui.livechat2.presentation.items.file

/**
 * Clicks on a file's loader icon, by its load state: download an idle file, cancel an upload or a
 * download in progress, open a loaded file. Each defaults to a no-op, so previews may omit them.
 */
class FileCallbacks(
    val onDownloadFileClick: (url: String, fileName: String) -> Unit = { _, _ -> },
    val onCancelUploadClick: (messageId: String) -> Unit = {},
    val onCancelDownloadClick: (url: String, fileName: String) -> Unit = { _, _ -> },
    val onOpenFileClick: (localUri: String) -> Unit = {},
)
