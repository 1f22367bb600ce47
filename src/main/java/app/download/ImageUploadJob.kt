/*
 * Reads the whole content at a Uri into memory, sends it with its display name and MIME type
 * through a retried DataStoreUpdateLambda keyed by requestId, and unwraps the image from the
 * response.
 */
package app.download

import android.net.Uri
import app.api.retryWithDelay
import app.bundle.util.AppUtils
import app.compose.support.Failure
import app.datastore.DataStoreUpdateLambda
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.data.api.dto.ImageWrapperDto
import com.evrilin.util.Result
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ImageUploadJob(
    private val uri: Uri,
    private val uploader: CacheConfig,
    private val requestId: String,
) {

    suspend operator fun invoke(): Result<AttachmentDto.Image> {
        // If the stream cannot be opened, the job ends early with a failed Result instead of
        // throwing.
        val bytes = uploader.context.contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() }
            ?: return Result<AttachmentDto.Image>(Failure(Exception("Empty bytes for [$uri]")))
        val name = AppUtils.getDisplayName(uploader.context, uri)
        val mimeType = AppUtils.getMimeType(uploader.context, uri)
        val body = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
        val result = retryWithDelay(DataStoreUpdateLambda(uploader, requestId, name, body, null, 2), 1)
        return if (result.isSuccess) {
            // Success is assumed to carry an ImageWrapperDto; any other type throws a
            // ClassCastException here.
            Result<AttachmentDto.Image>((result.value as ImageWrapperDto).image)
        } else {
            Result<AttachmentDto.Image>(result.value)
        }
    }
}
