package com.evrilin.ui.audience.bulk.domain

import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.design.base.randomId
import com.evrilin.domain.entity.User

/**
 * Each instance draws a fresh id from randomId(), and copy() draws a new one too. The data
 * subclasses leave id out of equals and hashCode, so two actions with the same fields compare
 * equal while their ids differ.
 */
sealed class BulkActionBo(
    open val selection: MultipleSelectionBo<User.Id>,
    open val smartSegmentId: Int?,
    val id: String = randomId(),
) {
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
     * cufValue is passed on as a String, whatever the field's type.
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
