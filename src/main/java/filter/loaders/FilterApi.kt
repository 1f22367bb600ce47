/*
 * Declares Retrofit GET endpoints for filter metadata, and each suspend call returns a Result
 * wrapping its response DTO.
 */
package filter.loaders

import com.evrilin.ui.filter.data.dto.FilterAvailableFieldsResponseDto
import com.evrilin.ui.filter.data.dto.FilterAvailableValuesResponseDto
import com.evrilin.ui.filter.data.dto.FilterScenarioDto
import com.evrilin.util.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FilterApi {
    /**
     * The pageId is spliced into the path right after the literal fb, and the scenario is sent as
     * a query parameter.
     */
    @GET("/mobile/fb{pageId}/subscriber/availableFields")
    suspend fun fetchAvailableFields(
        @Path("pageId") pageId: String,
        @Query("scenario") scenario: FilterScenarioDto,
    ): Result<FilterAvailableFieldsResponseDto>

    /**
     * The fieldId and search text are sent as the field and query parameters.
     */
    @GET("/mobile/fb{pageId}/subscriber/availableValues")
    suspend fun fetchAvailableValues(
        @Path("pageId") pageId: String,
        @Query("field") fieldId: String,
        @Query("query") query: String,
    ): Result<FilterAvailableValuesResponseDto>
}
