/*
 * Declares the story calls for a page: one lists previews and one fetches a single story. The Int
 * storyId becomes a path segment, so id 42 requests /mobile/fb{pageId}/story/42.
 */
package app.api

import com.evrilin.data.api.dto.StoryDto
import com.evrilin.data.api.dto.StoryPreviewsDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface StoryApi {

    @GET("/mobile/fb{pageId}/story/list")
    fun listStories(
        @Path("pageId") pageId: String
    ): Call<StoryPreviewsDto>

    @GET("/mobile/fb{pageId}/story/{storyId}")
    fun getStory(
        @Path("pageId") pageId: String,
        @Path("storyId") id: Int
    ): Call<StoryDto>
}
