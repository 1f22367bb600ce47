/*
 * Builds a MapListParam from each condition's value, keeping list order.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.MapListParam

data class ConditionsParam(
    val conditions: List<ConditionParam>,
) : MapListParam(conditions.map { it.value })
