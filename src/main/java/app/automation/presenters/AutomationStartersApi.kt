/*
 * Declares the Retrofit call that fetches the automation starters for one page as a Result.
 */
package app.automation.presenters

import com.evrilin.ui.automations.newautomation.data.AutomationStartersDto
import com.evrilin.util.Result

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AutomationStartersApi {

    /**
     * The page id follows the fb prefix directly, and each availableOn item becomes its own
     * available_on[] entry without further encoding.
     */
    @GET("/mobile/fb{pageId}/automationStarter/list")
    suspend fun fetchStarters(
        @Path("pageId") pageId: String,
        @Query(encoded = true, value = "available_on[]") availableOn: List<String>?
    ): Result<AutomationStartersDto>
}
