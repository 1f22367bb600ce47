/*
 * Declares the Retrofit endpoints for one page's conversation labels: listing the page's labels,
 * reading and replacing a subscriber's labels, and sending AI-label feedback and enable requests.
 * Each path puts the page id right after "fb", so callers pass the id without that prefix. The
 * POST calls declare no return value, so they only signal success by returning normally.
 */
package com.evrilin.ui.livechat.common.data.service

import com.evrilin.ui.livechat.common.data.AiLabelFeedbackRequestDto
import com.evrilin.ui.livechat.common.data.ConversationLabelsWrapperDto
import com.evrilin.ui.livechat.common.data.EnableAiLabelRequestDto
import com.evrilin.ui.livechat.common.data.SetLabelsRequestDto
import com.evrilin.ui.livechat.common.data.SubmitAiFeedbackAnswerRequestDto
import com.evrilin.ui.livechat.common.data.SubscriberLabelsDto
import com.evrilin.ui.livechat.common.data.UndoRejectLabelledByAiRequestDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConversationLabelsApi {
    @GET("/mobile/fb{pageId}/labels/list")
    suspend fun list(
        @Path("pageId") pageId: String,
    ): ConversationLabelsWrapperDto

    /**
     * The subscriber goes in the subscriber_id query parameter, while the page stays in the path.
     */
    @GET("/mobile/fb{pageId}/subscriber/labelsState")
    suspend fun getLabels(
        @Path("pageId") pageId: String,
        @Query("subscriber_id") userId: String,
    ): SubscriberLabelsDto

    /**
     * The request body carries the label selection to store for the subscriber.
     */
    @POST("/mobile/fb{pageId}/subscriber/setLabels")
    suspend fun setLabels(
        @Path("pageId") pageId: String,
        @Body body: SetLabelsRequestDto,
    )

    @POST("/mobile/fb{pageId}/subscriber/undoRejectLabelledByAi")
    suspend fun undoRejectLabelledByAi(
        @Path("pageId") pageId: String,
        @Body body: UndoRejectLabelledByAiRequestDto,
    )

    /**
     * This endpoint sits under subscriber, while the two below sit under labels, so feedback on
     * one subscriber's labelling and label-level settings use different routes.
     */
    @POST("/mobile/fb{pageId}/subscriber/submitAiFeedbackAnswer")
    suspend fun submitAiFeedbackAnswer(
        @Path("pageId") pageId: String,
        @Body body: SubmitAiFeedbackAnswerRequestDto,
    )

    @POST("/mobile/fb{pageId}/labels/aiLabelFeedback")
    suspend fun submitAiLabelFeedback(
        @Path("pageId") pageId: String,
        @Body body: AiLabelFeedbackRequestDto,
    )

    @POST("/mobile/fb{pageId}/labels/enableAiLabel")
    suspend fun enableAiLabel(
        @Path("pageId") pageId: String,
        @Body body: EnableAiLabelRequestDto,
    )
}
