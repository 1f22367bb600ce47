/*
 * Retrofit endpoint that fetches a page's basic automations. The page id goes straight after fb in
 * the path, e.g. fb123.
 */
package com.evrilin.ui.automations.list2.basicautomations.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface BasicAutomationsApi {

    @GET("/mobile/fb{pageId}/flow/getBasicAutomationsData")
    suspend fun getBasicAutomations(@Path("pageId") pageId: String): Response<BasicAutomationsDto>
}
