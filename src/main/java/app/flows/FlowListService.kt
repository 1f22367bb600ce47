/*
 * Retrofit API for a page's flows and folders; because the return type is Response, a non-2xx
 * status comes back inside it instead of being thrown.
 */
package app.flows

import com.evrilin.ui.automations.list2.base.data.AutomationsAndFoldersDto
import retrofit2.http.GET
import retrofit2.Response
import retrofit2.http.Path
import retrofit2.http.Query

interface FlowListService {
    /**
     * For pageId 42 the request goes to /mobile/fb42/flow/list, and null path, sort and limiter
     * are left out of the query.
     */
    @GET("/mobile/fb{pageId}/flow/list")
    suspend fun listFlows(
        @Path("pageId") pageId: String,
        @Query("path") path: String? = null,
        @Query("sort") sort: String? = null,
        @Query("limiter") limiter: Long? = null,
        @Query("exclude_system") excludeSystem: Boolean
    ): Response<AutomationsAndFoldersDto>
}
