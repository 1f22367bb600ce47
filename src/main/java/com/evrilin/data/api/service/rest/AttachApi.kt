/*
 * Uploads an image or a file to one page as a Retrofit multipart request. Both calls return the
 * raw Response, so callers read the status and body themselves.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.common.domain.file.FileWrapperDto
import com.evrilin.data.api.dto.ImageWrapperDto
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface AttachApi {

    /**
     * The MultipartBody.Part carries its own form name and filename, so the annotation names none.
     */
    @Multipart
    @POST("/mobile/fb{pageId}/attachment/attachImage")
    suspend fun attachImage(
        @Path("pageId") pageId: String,
        @Part file: MultipartBody.Part
    ): Response<ImageWrapperDto>

    @Multipart
    @POST("/mobile/fb{pageId}/attachment/attachFile")
    suspend fun attachFile(
        @Path("pageId") pageId: String,
        @Part file: MultipartBody.Part
    ): Response<FileWrapperDto>

}
