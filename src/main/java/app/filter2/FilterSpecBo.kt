package app.filter2

/**
 * Filter whose elements are joined by one group operator, And by default.
 */
data class FilterSpecBo(
    val elements: List<Any?>,
    val operator: ConditionGroupOperator = ConditionGroupOperator.And
)
