package com.evrilin.ui.audience.bulk.domain

import app.selection.SelectionMode
import com.evrilin.common.presentation.selection.SelectionTypeBo
import com.evrilin.common.presentation.selection.toDto
import com.evrilin.data.api.dto.BulkActionDto

/**
 * The names BulkActionBo.toDto builds its request with: the action's own id travels as the
 * request's "async" id, type is the wire action type and contacts are the selected ids.
 */
internal fun BulkActionDto(
    id: String,
    type: String,
    contacts: List<String>,
    selectionType: String,
    tagId: Long? = null,
    sequenceId: Long? = null,
    smartSegmentId: Int? = null,
    cufId: String? = null,
    cufValue: String? = null,
): BulkActionDto = BulkActionDto(
    async = id,
    actionType = type,
    ids = contacts,
    selectionType = selectionType,
    tagId = tagId,
    sequenceId = sequenceId,
    smartSegmentId = smartSegmentId,
    cufId = cufId,
    cufValue = cufValue,
)

/**
 * MultipleSelectionBo keeps its type as SelectionMode (same constants as SelectionTypeBo); its wire
 * name is SelectionTypeBo's.
 */
internal fun SelectionMode.toDto(): String = SelectionTypeBo.valueOf(name).toDto()
