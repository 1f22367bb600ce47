/*
 * One filter condition: a field, an operator and an optional value.
 */
package app.filter2

import app.util3.AppUtils

data class FilterConditionBo(
    val id: String,
    val field: FilterConditionFieldBo,
    val operator: FilterOperator,
    val value: ChatEvent?
) {
    /**
     * Draws a fresh id from AppUtils.randomUuid, so otherwise equal conditions still differ.
     */
    constructor(field: FilterConditionFieldBo, operator: FilterOperator, value: ChatEvent?)
            : this(AppUtils.randomUuid(), field, operator, value)
}
