/*
 * Lists a page's Instagram stories, reads one story and creates or updates a story reply trigger.
 * These calls parallel the post-based calls in FennoZaApi. Each method returns a Retrofit Call to
 * execute or enqueue.
 */
package com.evrilin.data.api.service.rest.automation

import com.evrilin.data.api.dto.storyreplies.CreateOrUpdateStoryReplyRequestDto
import com.evrilin.data.api.dto.storyreplies.FlowForStoryReplyDto
import com.evrilin.data.api.dto.storyreplies.IgStoriesDto
import com.evrilin.data.api.dto.storyreplies.IgStoryResponseDto

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StoryReplyApi {

    /**
     * No limit or paging parameter is sent, unlike getInstagramPosts in FennoZaApi.
     */
    @GET("/mobile/fb{pageId}/automation/storyReply/getInstagramStories")
    fun getInstagramStories(
        @Path("pageId") pageId: String,
    ): Call<IgStoriesDto>

    /**
     * The response type is FlowForStoryReplyDto, parallel to FlowForFennoZaDto for feed comment
     * triggers.
     */
    @POST("/mobile/fb{pageId}/automation/storyReply/createOrUpdateStoryReplyTrigger")
    fun createOrUpdateStoryReplyTrigger(
        @Path("pageId") pageId: String,
        @Body body: CreateOrUpdateStoryReplyRequestDto,
    ): Call<FlowForStoryReplyDto>

    /**
     * story_id is a String query value, so s1 yields getInstagramStory?story_id=s1.
     */
    @GET("/mobile/fb{pageId}/automation/storyReply/getInstagramStory")
    fun getInstagramStory(
        @Path("pageId") pageId: String,
        @Query("story_id") storyId: String,
    ): Call<IgStoryResponseDto>
}
