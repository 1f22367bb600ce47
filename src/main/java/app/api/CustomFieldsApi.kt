/*
 * Declares a suspending GET that lists a page's custom fields, wrapped in the project's Result
 * type.
 */
package app.api

import com.evrilin.data.api.dto.AudienceCufsDto
import com.evrilin.util.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface CustomFieldsApi {
    @GET("/mobile/fb{pageId}/customFields/list")
    suspend fun listCustomFields(
        @Path("pageId") pageId: String
    ): Result<AudienceCufsDto>
}
