/*
 * Set of operator names that field descriptions can list, decoded by Moshi's built-in enum adapter
 * rather than a generated one.
 */
package com.evrilin.ui.filter.data.dbo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class FilterConditionOperatorDbo {

    Is,
    IsNot,
    Contains,
    DoesNotContains,
    BeginWith,
    In,
    NotIn,
    GreaterThan,
    GreaterThanOrEqual,
    LessThan,
    LessThanOrEqual,
    After,
    Before,
    On,
    True,
    False,
    HasValue,
    IsUnknown,
    Case,

    UnknownOperator,
    ;
}
