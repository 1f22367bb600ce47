package app.filter2

/**
 * Filterable field with its type, caption and folder, plus its allowed operators and a default.
 */
data class FilterConditionFieldBo(
    val id: FieldId,
    val segmentType: SegmentType,
    val type: FilterFieldType,
    val caption: String,
    val description: String?,
    val folderId: FolderId,
    val availableOperators: List<FilterOperator>,
    val defaultOperator: FilterOperator
)
