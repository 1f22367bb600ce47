/*
 * Retrofit endpoint that fetches a page's automation starter list, with the page id placed right
 * after the fb prefix in the path.
 */
package com.evrilin.ui.automations.newautomation.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AutomationStarterApi {
    @GET("/mobile/fb{pageId}/automationStarter/list")
    suspend fun getAutomationStarters(
        @Path("pageId") pageId: String,
    ): Response<AutomationStartersDto>
}
