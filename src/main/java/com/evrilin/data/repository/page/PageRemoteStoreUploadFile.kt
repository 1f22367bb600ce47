/*
 * Uploads a page attachment from a content Uri by wrapping its open input stream in a request body
 * and sending it as a multipart "file" part, then maps the response to its file DTO inside Result.
 */
package com.evrilin.data.repository.page

import android.net.Uri
import com.evrilin.android.ex.getFileExtension
import com.evrilin.android.ex.getMimeType
import com.evrilin.common.android.upload.UploadStreamRequestBody
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.design.base.randomId
import com.evrilin.ex.tryForResult
import com.evrilin.timber.Timber
import com.evrilin.util.Result
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

/**
 * Upload the file itself
 */
internal suspend fun PageRemoteStore.uploadFile(
    name: String?,
    uri: Uri,
    pageId: String
): Result<AttachmentDto.File> {

    // A name from the caller is used as is; otherwise a random id is joined to the Uri's extension
    // with a dot.
    val fileName = name ?: "${randomId()}.${uri.getFileExtension()}"
    val mimeType = uri.getMimeType(context)

    val inputStream = context
        .contentResolver
        .openInputStream(uri)
    // If the stream cannot be opened, the function returns a failure here, before any request is
    // made.
    val requestBody = inputStream
        ?.let {
            UploadStreamRequestBody(
                -1L,
                mimeType.toMediaTypeOrNull(),
                it
            )
        } ?: return Result.failure(Exception("Cannot open stream for [$uri]"))

    // use closes the stream only after attachFile returns, since the request body reads from this
    // same stream.
    return inputStream.use {
        tryForResult {
                attachApi.attachFile(
                    pageId,
                    MultipartBody.Part.createFormData("file", fileName, requestBody)
                )
            }
            .onFailure { Timber.w(it, "File upload failed") }
            .map { it.file }
    }
}
