package app.filter2

/**
 * The id of a filter field: the field's wire name ("name" of FilterConditionFieldDto, "field" of
 * FilterValueItemDto). An inline value class: compiled callers see the plain String
 * (e.g. onFieldClick-…(Ljava/lang/String;)V).
 */
@JvmInline
value class FieldId(val value: String)
