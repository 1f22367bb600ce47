/*
 * Fetches the values available for one field that match a query and converts each response entry
 * into a FilterValueItem, keeping the response order. Object entries keep their own fieldId,
 * label, value and count. Primitive entries become text items under the loader's fieldId with a
 * count of zero. A failed call is returned as a failure with the same exception.
 */
package filter.loaders

import app.compose.support.TextValue
import app.filter2.FilterValueItem
import com.evrilin.ui.filter.data.dto.FilterValueItemUnionDto
import com.evrilin.util.Result

internal class FilterValuesLoader(
    private val repository: FilterRepository,
    private val fieldId: String,
    private val query: String,
) {

    suspend fun load(): Result<List<FilterValueItem>> {
        val pageId = repository.pageId.asStringId()

        val responseResult = repository.api.fetchAvailableValues(pageId, fieldId, query)
        if (responseResult.isFailure) {
            return Result.failure(responseResult.exceptionOrNull()!!)
        }

        val values = mutableListOf<FilterValueItem>()
        responseResult.getOrThrow().values.forEach { valueDto ->
            val valueItem = when (valueDto) {
                is FilterValueItemUnionDto.Object -> {
                    // An inactive object maps to null and is dropped below, while an active object
                    // with a null fieldId throws.
                    valueDto.value.takeIf { it.isActive }?.let {
                        FilterValueItem(
                            fieldId = it.fieldId!!,
                            label = it.label,
                            value = it.value,
                            count = it.count,
                        )
                    }
                }

                is FilterValueItemUnionDto.Primitive -> {
                    // A null primitive value throws here instead of producing an item.
                    val property = valueDto.value!!
                    FilterValueItem(
                        fieldId = fieldId,
                        label = property,
                        value = TextValue(property),
                        count = 0,
                    )
                }
            }

            if (valueItem != null) {
                values.add(valueItem)
            }
        }

        return Result.success(values)
    }
}
