/*
 * Retrofit interface that fetches a page's automations and folders in one suspend GET. Query
 * arguments left null are omitted from the URL, while exclude_system is always sent and defaults
 * to false.
 */
package com.evrilin.ui.automations.list2.base.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AutomationListApi {

    @GET("/mobile/fb{pageId}/flow/list")
    suspend fun list(
        @Path("pageId") pageId: String,
        @Query("path") path : String? = null,
        @Query("sort") sort : String? = null,
        @Query("limiter") limiter : Long? = null,
        @Query("exclude_system") excludeSystem : Boolean = false,
        @Query("recent") recent : Boolean? = null,
    ) : Response<AutomationsAndFoldersDto>
}
