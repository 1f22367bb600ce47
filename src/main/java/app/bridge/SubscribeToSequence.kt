/*
 * Data for a bulk request that adds the selected recipients to a sequence; sequenceId is sent as
 * flowId.
 */
package app.bridge

import com.evrilin.common.presentation.selection.MultipleSelectionBo

data class SubscribeToSequence(
    val selection: MultipleSelectionBo,
    val smartSegmentId: Int?,
    val sequenceId: Long
): IdHolder()
