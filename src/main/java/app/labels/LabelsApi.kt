/*
 * Declares Retrofit suspend endpoints for conversation labels, each scoped by a page id that is
 * placed in the path right after the literal fb. The two GET calls return converted DTOs. The POST
 * calls send a request body and return Unit, so callers learn of a failed call only through a
 * thrown exception.
 */
package app.labels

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

/**
 * Labels API interface
 */
interface LabelsApi {

    @GET("/mobile/fb{pageId}/labels/list")
    suspend fun getLabels(@Path("pageId") pageId: String): ConversationLabelsWrapperDto

    /**
     * With no declared return type, the response body is not handed back to the caller.
     */
    @POST("/mobile/fb{pageId}/subscriber/setLabels")
    suspend fun setLabels(@Path("pageId") pageId: String, @Body body: SetLabelsRequestDto)

    @POST("/mobile/fb{pageId}/labels/enableAiLabel")
    suspend fun enableAiLabel(@Path("pageId") pageId: String, @Body body: EnableAiLabelRequestDto)

    @POST("/mobile/fb{pageId}/subscriber/undoRejectLabelledByAi")
    suspend fun undoRejectLabelledByAi(
        @Path("pageId") pageId: String,
        @Body body: UndoRejectLabelledByAiRequestDto
    )

    /**
     * The user id is sent as the subscriber_id query parameter, so pageId 42 and user u1 request
     * /mobile/fb42/subscriber/labelsState?subscriber_id=u1.
     */
    @GET("/mobile/fb{pageId}/subscriber/labelsState")
    suspend fun getLabelsState(
        @Path("pageId") pageId: String,
        @Query("subscriber_id") userId: String
    ): SubscriberLabelsDto

    @POST("/mobile/fb{pageId}/subscriber/submitAiFeedbackAnswer")
    suspend fun submitAiFeedbackAnswer(
        @Path("pageId") pageId: String,
        @Body body: SubmitAiFeedbackAnswerRequestDto
    )
}
