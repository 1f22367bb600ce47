/*
 * Binds each filter condition operator to the exact string used for it in JSON. Moshi's enum
 * adapter matches these @Json names, not the Kotlin constant names, when both reading and writing.
 */
package com.evrilin.ui.filter.data.dto

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FilterConditionOperatorDto {
    @Json(name = "IS") Is,
    @Json(name = "IS_NOT") IsNot,
    @Json(name = "CONTAINS") Contains,
    @Json(name = "DOES_NOT_CONTAINS") DoesNotContains,
    @Json(name = "BEGIN_WITH") BeginWith,
    @Json(name = "IN") In,
    /**
     * This wire name holds a space, not an underscore, and must be matched character for
     * character.
     */
    @Json(name = "NOT IN") NotIn,

    @Json(name = "GREATER_THAN") GreaterThan,
    @Json(name = "GREATER_THAN_OR_EQUAL") GreaterThanOrEqual,
    @Json(name = "LESS_THAN") LessThan,
    @Json(name = "LESS_THAN_OR_EQUAL") LessThanOrEqual,

    @Json(name = "AFTER") After,
    @Json(name = "BEFORE") Before,
    @Json(name = "ON") On,
    @Json(name = "BETWEEN") Between,

    @Json(name = "DATETIME_INTERVAL_AFTER") DatetimeIntervalAfter,
    @Json(name = "DATETIME_INTERVAL_BEFORE") DatetimeIntervalBefore,

    @Json(name = "TRUE") True,
    @Json(name = "FALSE") False,
    @Json(name = "HAS_VALUE") HasValue,
    @Json(name = "IS_UNKNOWN") IsUnknown,
    @Json(name = "CASE") Case,

    /**
     * UnknownOperator is the only constant marked with DefaultOnUnknown.
     */
    @DefaultOnUnknown @Json(name = "UNKNOWN_OPERATOR") UnknownOperator,
}
