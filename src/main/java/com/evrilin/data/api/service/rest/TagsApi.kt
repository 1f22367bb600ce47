/*
 * Lists a page's tags and creates a new one through Retrofit Calls. create sends a
 * PageTagToCreateDto body and returns CreateTagResultDto, which is a different type from the list
 * result.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.CreateTagResultDto
import com.evrilin.data.api.dto.PageTagToCreateDto
import com.evrilin.data.api.dto.PageTagsDto

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TagsApi {

    @GET("/mobile/fb{pageId}/tags/list")
    fun list(@Path("pageId") pageId: String): Call<PageTagsDto>

    @POST("/mobile/fb{pageId}/tags/create")
    fun create(@Path("pageId") pageId: String, @Body tag: PageTagToCreateDto): Call<CreateTagResultDto>
}
