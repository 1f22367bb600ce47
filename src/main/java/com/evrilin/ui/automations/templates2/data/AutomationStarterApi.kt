/*
 * Declares the Retrofit endpoint that fetches a page's automation starters as a raw HTTP response.
 */
package com.evrilin.ui.automations.templates2.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AutomationStarterApi {

    @GET("/mobile/fb{pageId}/automationStarter/list")
    suspend fun getAutomationStarters(@Path("pageId") pageId: String): Response<AutomationStartersDto>
}
