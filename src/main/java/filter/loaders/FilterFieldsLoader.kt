/*
 * Loads the available filter fields for the repository's page under the LiveChat scenario and
 * turns them into sections. A failed call is passed on as a failure. On success,
 * repository.createSection builds six field groups into sections in a fixed order, and every
 * section gets the same type-settings map.
 */
package filter.loaders

import com.evrilin.ui.filter.data.dto.FilterScenarioDto
import com.evrilin.util.Result
import app.filter2.FilterSection
import app.filter2.FilterSectionType

internal class FilterFieldsLoader(
    private val repository: FilterRepository,
) {

    suspend fun load(
    ): Result<List<FilterSection>> {
        val pageId = repository.pageId.asStringId()
        val scenario = FilterScenarioDto.LiveChat

        val responseResult = repository.api.fetchAvailableFields(pageId, scenario)
        if (responseResult.isFailure) {
            // Rewraps the same exception so the result type becomes a list of sections.
            return Result.failure(responseResult.exceptionOrNull()!!)
        }

        val response = responseResult.getOrThrow()
        // Indexes the settings by type, and when a type appears twice the last entry wins.
        val typeSettings = response.fieldTypeSettings.associateBy { it.type }
        val fields = response.fields

        val sections = listOf(
            repository.createSection(fields.recommended, FilterSectionType.Recommended, typeSettings),
            repository.createSection(fields.static, FilterSectionType.Static, typeSettings),
            repository.createSection(fields.custom, FilterSectionType.Custom, typeSettings),
            repository.createSection(fields.system, FilterSectionType.System, typeSettings),
            repository.createSection(fields.integration, FilterSectionType.Integration, typeSettings),
            repository.createSection(fields.ai, FilterSectionType.Ai, typeSettings),
        )

        return Result.success(sections)
    }
}
