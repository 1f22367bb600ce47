/*
 * Fetches a page's story previews and a single story by numeric id, both as Retrofit Calls.
 */
package com.evrilin.data.api.service.rest

import com.evrilin.data.api.dto.StoryDto
import com.evrilin.data.api.dto.StoryPreviewsDto

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface StoryApi {

    @GET("/mobile/fb{pageId}/story/list")
    fun list(@Path("pageId") pageId: String): Call<StoryPreviewsDto>

    /**
     * storyId fills its own path segment, so id 7 on page 42 requests /mobile/fb42/story/7.
     */
    @GET("/mobile/fb{pageId}/story/{storyId}")
    fun getStory(
        @Path("pageId") pageId: String,
        @Path("storyId") id: Int,
    ): Call<StoryDto>
}
