package filter.loaders

import com.evrilin.ui.filter.data.dto.FilterAvailableFieldsResponseDto
import com.evrilin.ui.filter.data.dto.FilterAvailableValuesResponseDto
import com.evrilin.ui.filter.data.dto.FilterScenarioDto
import com.evrilin.util.Result
import eg0.f_2
import eg0.s_2
import eg0.t_2

/**
 * Both endpoints return Result instead of throwing, so callers check isFailure before calling
 * getOrThrow.
 */
interface FilterApi {
    @f_2("/mobile/fb{pageId}/subscriber/availableFields")
    suspend fun fetchAvailableFields(
        @s_2("pageId") pageId: String,
        @t_2("scenario") scenario: FilterScenarioDto,
    ): Result<FilterAvailableFieldsResponseDto>

    @f_2("/mobile/fb{pageId}/subscriber/availableValues")
    suspend fun fetchAvailableValues(
        @s_2("pageId") pageId: String,
        @t_2("field") fieldId: String,
        @t_2("query") query: String,
    ): Result<FilterAvailableValuesResponseDto>
}
