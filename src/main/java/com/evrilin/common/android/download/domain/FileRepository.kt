/*
 * File operations for callers: downloads as FileDownloadState flows, a per-file FileLoadState
 * StateFlow, copying a uri into the app cache, and page attachment uploads, cancelled by url and
 * name or by uploadId.
 */
package com.evrilin.common.android.download.domain

import android.net.Uri
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface FileRepository {
    fun downloadFile(
        url: String,
        fileName: String,
    ): Flow<FileDownloadState>

    fun cancelDownload(
        url: String,
        fileName: String,
    )

    /**
     * A StateFlow always holds a current value, so a new observer gets the file's state at once.
     */
    fun observeFile(
        url: String,
        fileName: String,
    ): StateFlow<FileLoadState>

    fun cancelUpload(
        uploadId: String,
    )

    fun copyToAppCache(sourceUri: Uri): Flow<Uri?>

    fun uploadFile(
        uploadId: String,
        pageId: Page.Id,
        fileUri: Uri,
        fileName: String?,
    ): Flow<ContentBo<AttachmentDto.File>>
}
