/*
 * Sealed set of typed values a filter condition can hold, one subclass per kind, so an exhaustive
 * when over it must handle Text, Number, Date and DateTime.
 */
package com.evrilin.ui.filter.data.dto

import kotlin.time.Instant
import kotlinx.datetime.LocalDate

sealed class FilterConditionValueDto {

    data class Text(
        val value: String,
    ) : FilterConditionValueDto()

    data class Number(
        val value: Long,
    ) : FilterConditionValueDto()

    data class Date(
        val value: LocalDate
    ) : FilterConditionValueDto()

    data class DateTime(
        val value: Instant,
    ) : FilterConditionValueDto()
}
