package com.evrilin.ui.audience.bulk.domain

import com.evrilin.common.presentation.selection.toDto
import com.evrilin.data.api.dto.BulkActionDto

/**
 * Maps each action to the wire "type" code of the bulk request. Every branch sends the selected
 * items as string ids plus the selection type. With no else branch, a new BulkActionBo subtype
 * needs its own branch here before this compiles.
 */
internal fun BulkActionBo.toDto(): BulkActionDto {
    // The tag, sequence and account branches pass smartSegmentId. The custom field branches leave
    // it unset and send cufId instead, plus cufValue for SetCuf.
    return when (this) {
        is BulkActionBo.AddTag -> BulkActionDto(
            id = id,
            type = "add_tag",
            contacts = selection.items.map { it.asStringId() },
            selectionType = selection.type.toDto(),
            tagId = tagId,
            smartSegmentId = smartSegmentId
        )
        is BulkActionBo.RemoveTag -> BulkActionDto(
            id = id,
            type = "remove_tag",
            contacts = selection.items.map { it.asStringId() },
            selectionType = selection.type.toDto(),
            tagId = tagId,
            smartSegmentId = smartSegmentId
        )
        is BulkActionBo.SubscribeToSequence -> BulkActionDto(
            id = id,
            type = "add_to_sequence",
            contacts = selection.items.map { it.asStringId() },
            selectionType = selection.type.toDto(),
            sequenceId = sequenceId,
            smartSegmentId = smartSegmentId
        )
        is BulkActionBo.UnsubscribeFromSequence -> BulkActionDto(
            id = id,
            type = "remove_from_sequence",
            contacts = selection.items.map { it.asStringId() },
            selectionType = selection.type.toDto(),
            sequenceId = sequenceId,
            smartSegmentId = smartSegmentId
        )
        is BulkActionBo.UnsubscribeFromAccount -> BulkActionDto(
            id = id,
            type = "unsubscribe_from_account",
            contacts = selection.items.map { it.asStringId() },
            selectionType = selection.type.toDto(),
            smartSegmentId = smartSegmentId
        )
        is BulkActionBo.SetCuf -> BulkActionDto(
            id = id,
            type = "set_custom_field_value",
            contacts = selection.items.map { it.asStringId() },
            selectionType = selection.type.toDto(),
            cufId = cufId,
            cufValue = cufValue
        )
        is BulkActionBo.ClearCuf -> BulkActionDto(
            id = id,
            type = "unset_custom_field_value",
            contacts = selection.items.map { it.asStringId() },
            selectionType = selection.type.toDto(),
            cufId = cufId
        )
    }
}
