package app.filter2

/**
 * How the groups of a filter spec are joined; the mapper to the request DTO reads ordinal 0 as
 * And and 1 as Or.
 */
enum class ConditionGroupOperator {
    And,
    Or,
}
