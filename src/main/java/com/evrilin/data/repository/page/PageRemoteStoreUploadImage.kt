/*
 * Uploads an image attachment by reading the whole Uri content into a byte array, wrapping it with
 * the Uri's MIME type and sending it as a multipart "file" part; the response maps to its image
 * DTO inside Result.
 */
package com.evrilin.data.repository.page

import android.net.Uri
import com.evrilin.android.ex.getFileName
import com.evrilin.android.ex.getInputStream
import com.evrilin.android.ex.getMimeType
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.ex.tryForResult
import com.evrilin.util.Result
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Upload the image itself
 */
internal suspend fun PageRemoteStore.uploadImage(
    imageUri: Uri,
    pageId: String
): Result<AttachmentDto.Image> {

    // The stream is read fully and closed here, so a null stream yields a failure before any
    // request is sent.
    val bytes = imageUri.getInputStream(context)?.buffered()?.use { it.readBytes() }
        ?: return Result.failure(Exception("Empty bytes for [$imageUri]"))

    val fileName = imageUri.getFileName(context)
    val mimeType = imageUri.getMimeType(context)
    val body = bytes.toRequestBody(mimeType.toMediaTypeOrNull())

    // Unlike uploadFile, a failure here is returned without being logged.
    return tryForResult {
            attachApi.attachImage(
                pageId,
                MultipartBody.Part.createFormData(
                    "file",
                    fileName,
                    body
                )
            )
        }
        .map { it.image }
}
