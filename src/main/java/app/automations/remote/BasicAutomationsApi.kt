/*
 * Declares the Retrofit GET call for basic automations data, with the page id placed right after
 * "fb" in the path.
 */
package app.automations.remote

import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface BasicAutomationsApi {

    @GET("/mobile/fb{pageId}/flow/getBasicAutomationsData")
    suspend fun getBasicAutomationsData(@Path("pageId") pageId: String): Response<BasicAutomationsDto>
}
