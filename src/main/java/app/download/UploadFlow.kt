/*
 * Streams a file from a Uri to the server on the session's dispatcher and reports to a collector:
 * first NoContent, then Error on failure or Uploaded on success. The calling coroutine context is
 * stored in pendingRequests under requestId before anything is emitted. This class never removes
 * that entry; RemovePendingUploadJob removes it for the same id.
 */
package app.download

import android.net.Uri
import android.webkit.MimeTypeMap
import app.api.retryWithDelay
import app.bundle.util.AppUtils
import app.compose.support.Failure
import app.datastore.DataStoreUpdateLambda
import app.messaging.Error
import app.messaging.NoContent
import app.messaging.Uploaded
import app.network.StreamBody
import app.util.UuidUtils
import com.evrilin.common.domain.file.FileWrapperDto
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.domain.entity.Page
import com.evrilin.util.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import logging.LogForest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.util.Locale
import kotlin.coroutines.coroutineContext

class UploadFlow(
    private val session: MediaCache,
    private val requestId: String,
    private val pageId: Page.Id,
    private val uri: Uri,
    private val fileName: String?,
) {

    suspend fun collect(sink: FlowCollector<Any>) {
        session.pendingRequests[requestId] = coroutineContext
        sink.emit(NoContent)
        val config = session.config
        val pageIdString = pageId.asStringId()
        val result = withContext(config.dispatcher) {
            // Without a given name, the file gets a random UUID plus the lowercased extension of
            // the Uri, so a Uri ending in scan.PDF yields the UUID followed by .pdf.
            val fileName = this@UploadFlow.fileName
                ?: UuidUtils.randomUuid() + '.' + MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.getDefault())
            val mimeType = AppUtils.getMimeType(config.context, uri)
            val stream = config.context.contentResolver.openInputStream(uri)
                ?: return@withContext Result<AttachmentDto.File>(Failure(Exception("Cannot open stream for [$uri]")))
            // The stream is handed to StreamBody rather than read into memory, unlike the bytes in
            // the image job.
            val body = StreamBody(mimeType.toMediaTypeOrNull(), stream, 2)
            val response = retryWithDelay(DataStoreUpdateLambda(config, pageIdString, fileName, body, null, 1), 1)
            response.exceptionOrNull()?.let { LogForest.forest.i(it, "File upload failed") }
            if (response.isSuccess) {
                Result<AttachmentDto.File>((response.value as FileWrapperDto).file)
            } else {
                Result<AttachmentDto.File>(response.value)
            }
        }
        // A failed result emits Error and nothing more, because Uploaded is emitted only on
        // success, when exceptionOrNull is null.
        result.exceptionOrNull()?.let { sink.emit(Error(it)) }
        if (result.isSuccess) {
            sink.emit(Uploaded(result.value as AttachmentDto.File))
        }
    }
}
