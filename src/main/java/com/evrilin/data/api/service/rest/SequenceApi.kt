/*
 * Lists a page's sequences through Retrofit, wrapped in SequencesWrapperDto.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.SequencesWrapperDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface SequenceApi {

    @GET("/mobile/fb{pageId}/sequence/listSequences")
    fun listSequences(@Path("pageId") pageId: String): Call<SequencesWrapperDto>

}
