/*
 * Data for a bulk request that removes one tag from the selected recipients.
 */
package app.bridge

import com.evrilin.common.presentation.selection.MultipleSelectionBo

data class RemoveTag(
    val selection: MultipleSelectionBo,
    val smartSegmentId: Int?,
    val tagId: Long,
): IdHolder()
