/*
 * Retrofit endpoints for snippets. Each is a POST whose path puts the page id straight after the
 * literal "fb" prefix and whose JSON payload is the matching request DTO.
 */
package com.evrilin.data.api.service.rest.snippet

import com.evrilin.data.api.dto.SnippetDto
import com.evrilin.data.api.dto.snippet.ApplySnippetRequestDto
import com.evrilin.data.api.dto.snippet.CreateOrUpdateSnippetRequestDto
import com.evrilin.data.api.dto.snippet.DeleteSnippetRequestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface SnippetApi {

    /**
     * Only this call returns a body, the saved snippet. Delete and apply return Unit.
     */
    @POST("/mobile/fb{pageId}/snippet/createOrUpdate")
    fun createOrUpdate(
        @Path("pageId") pageId: String,
        @Body body: CreateOrUpdateSnippetRequestDto
    ): Call<SnippetDto>

    @POST("/mobile/fb{pageId}/snippet/delete")
    fun delete(
        @Path("pageId") pageId: String,
        @Body body: DeleteSnippetRequestDto
    ): Call<Unit>

    @POST("/mobile/fb{pageId}/snippet/apply")
    fun apply(
        @Path("pageId") pageId: String,
        @Body body: ApplySnippetRequestDto
    ): Call<Unit>
}
