/*
 * Retrofit endpoints that POST a request body to duplicate or delete a flow, with pageId spliced
 * directly after the "fb" path prefix. Both return an empty Response, so callers judge success by
 * its status.
 */
package com.evrilin.ui.automations.list2.automation.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AutomationActionsApi {
    @POST("/mobile/fb{pageId}/flow/duplicate")
    suspend fun duplicate(
        @Path("pageId") pageId: String,
        @Body body: DuplicateFlowRequestDto,
    ): Response<Unit>

    @POST("/mobile/fb{pageId}/flow/delete")
    suspend fun delete(
        @Path("pageId") pageId: String,
        @Body body: DeleteFlowRequestDto,
    ): Response<Unit>
}
