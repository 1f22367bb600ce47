/*
 * Runs a file upload for a page as a flow that emits Loading, then Error or Data from the remote
 * store's result. While the flow is collected, its coroutine context is kept in runningJobs under
 * the uploadId, so cancelSending can cancel it. onCompletion removes that entry on success,
 * failure or cancellation, so cancelling works only while an upload is in progress.
 */
package com.evrilin.common.domain.file

import android.net.Uri
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class UploadFileUC @Inject constructor(
    val remoteStore: PageRemoteStore
) {

    // uploadId -> context of the running upload, used to cancel it
    private val runningJobs = ConcurrentHashMap<String, CoroutineContext>()

    operator fun invoke(params: Params): Flow<ContentBo<AttachmentDto.File>> = flow<ContentBo<AttachmentDto.File>> {
        // Stored before the suspending upload call so that cancelSending can reach it while the
        // upload runs; a second upload with the same uploadId replaces the earlier entry.
        runningJobs[params.uploadId] = coroutineContext
        emit(ContentBo.Loading)
        val result = remoteStore.uploadFile(params.pageId.asStringId(), params.uri, params.fileName)
        // Error is sent when the result carries an exception, and Data only when the result is a
        // success.
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
        if (result.isSuccess) emit(ContentBo.Data(result.value))
    }.onCompletion { runningJobs.remove(params.uploadId) }

    fun cancelSending(uploadId: String) {
        // remove returns null for an unknown or finished uploadId, so nothing happens then;
        // otherwise cancelling the stored context cancels the collecting job.
        runningJobs.remove(uploadId)?.cancel()
    }

    data class Params(
        val uploadId: String,
        val pageId: Page.Id,
        val uri: Uri,
        val fileName: String?
    )
}
