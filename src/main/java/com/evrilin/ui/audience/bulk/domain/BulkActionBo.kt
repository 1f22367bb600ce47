/*
 * Models the bulk operations that can be applied to a selection of contacts, and converts each one
 * into the request object used by the data layer. Every variant carries the selection and an
 * optional smart segment id, and most also carry the target of the operation: a sequence, a tag or
 * a custom field. toDto picks a type string for each variant, turns the selected ids into strings
 * and passes along the selection type.
 */
package com.evrilin.ui.audience.bulk.domain

import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.design.base.randomId
import com.evrilin.domain.entity.User
import com.evrilin.common.presentation.selection.toDto
import com.evrilin.data.api.dto.BulkActionDto

/**
 * The id defaults to randomId() in this base constructor, and no subclass passes one, so each new
 * instance gets its own id, including an instance made by a data class copy(). Since id is not in
 * any subclass's primary constructor, data class equality and hashCode ignore it.
 */
sealed class BulkActionBo(
    open val selection: MultipleSelectionBo<User.Id>,
    open val smartSegmentId: Int?,
    val id: String = randomId(),
) {
    /**
     * Has no target field, so its request carries only the selection and the smart segment id.
     */
    data class UnsubscribeFromAccount(
        override val selection: MultipleSelectionBo<User.Id>,
        override val smartSegmentId: Int?,
    ) : BulkActionBo(selection, smartSegmentId)

    data class SubscribeToSequence(
        override val selection: MultipleSelectionBo<User.Id>,
        override val smartSegmentId: Int?,
        val sequenceId: Long,
    ) : BulkActionBo(selection, smartSegmentId)

    data class UnsubscribeFromSequence(
        override val selection: MultipleSelectionBo<User.Id>,
        override val smartSegmentId: Int?,
        val sequenceId: Long,
    ) : BulkActionBo(selection, smartSegmentId)

    data class AddTag(
        override val selection: MultipleSelectionBo<User.Id>,
        override val smartSegmentId: Int?,
        val tagId: Long,
    ) : BulkActionBo(selection, smartSegmentId)

    data class RemoveTag(
        override val selection: MultipleSelectionBo<User.Id>,
        override val smartSegmentId: Int?,
        val tagId: Long,
    ) : BulkActionBo(selection, smartSegmentId)

    /**
     * Sets cufValue on the field named by cufId; ClearCuf is the variant that removes a value
     * instead.
     */
    data class SetCuf(
        override val selection: MultipleSelectionBo<User.Id>,
        override val smartSegmentId: Int?,
        val cufId: String,
        val cufValue: String,
    ) : BulkActionBo(selection, smartSegmentId)

    data class ClearCuf(
        override val selection: MultipleSelectionBo<User.Id>,
        override val smartSegmentId: Int?,
        val cufId: String,
    ) : BulkActionBo(selection, smartSegmentId)
}

/**
 * The when is an expression over a sealed class, so adding a variant without a branch here fails
 * to compile. Each branch reuses the instance's own id and passes only the target arguments its
 * variant holds. For example, AddTag with tagId 7 and two selected users yields type add_tag, two
 * string contact ids and tagId 7, with no sequence or field arguments set.
 */
internal fun BulkActionBo.toDto(): BulkActionDto {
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
