package app.filter2

/**
 * The operator of a conversation filter condition. The declaration order is part of the contract:
 * the request mapper (FilterConditionMapper.toConditionDto) and the label lookup
 * (FilterUtilsKt.operatorLabelRes) switch on the ordinal, e.g. 14 is Case and 15 is True.
 * Stored conditions keep the constant's name.
 */
enum class FilterOperator {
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
    Case,
    True,
    False,
    HasValue,
    IsUnknown,
    UnknownOperator,
}
