/*
 * Works with Instagram post data for feed comment triggers on a page: listing posts, reading one
 * post, creating or updating a trigger and fetching the last active feed comment widget. Three
 * methods return Calls. The widget fetch is a suspend function returning Response, so it must run
 * in a coroutine and reports HTTP errors through the Response instead of throwing.
 */
package com.evrilin.data.api.service.rest.automation

import com.evrilin.data.api.dto.fennoza.CreateOrUpdateFennoZaRequestDto
import com.evrilin.data.api.dto.fennoza.FlowForFennoZaDto
import com.evrilin.data.api.dto.flow.keyboard.IgPostResponseDto
import com.evrilin.ui.automations.base.data.FeedCommentWidgetDto
import com.evrilin.ui.automations.base.data.IgPostsDto

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FennoZaApi {

    /**
     * limit goes out unchanged as a query value, and this method has no cursor or offset
     * parameter.
     */
    @GET("/mobile/fb{pageId}/automation/feedComment/getInstagramPosts")
    fun getInstagramPosts(
        @Path("pageId") pageId: String,
        @Query("limit") limit: Int,
    ): Call<IgPostsDto>

    @POST("/mobile/fb{pageId}/automation/feedComment/createOrUpdateFeedCommentTrigger")
    fun createOrUpdateFennoZaTrigger(
        @Path("pageId") pageId: String,
        @Body body: CreateOrUpdateFennoZaRequestDto,
    ): Call<FlowForFennoZaDto>

    /**
     * post_id is a String here, unlike the Long ids used by quickCampaign and keyword.
     */
    @GET("/mobile/fb{pageId}/automation/feedComment/getInstagramPost")
    fun getInstagramPost(
        @Path("pageId") pageId: String,
        @Query("post_id") postId: String,
    ): Call<IgPostResponseDto>

    @GET("/mobile/fb{pageId}/automation/feedComment/lastActiveFeedCommentWithNextPost")
    suspend fun getLastActiveFeedCommentWithNextPost(
        @Path("pageId") pageId: String,
    ): Response<FeedCommentWidgetDto>
}
