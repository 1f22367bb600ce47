package app.filter2

import app.compose.support.ConnectedStatus

/**
 * Labelled filter value for a field, paired with a count.
 */
data class FilterValueItemBo(
    val fieldId: FieldId,
    val label: String,
    val value: ConnectedStatus,
    val count: Int
)
