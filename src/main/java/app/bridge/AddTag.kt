/*
 * Data for a bulk request that adds one tag to the selected recipients.
 */
package app.bridge

import com.evrilin.common.presentation.selection.MultipleSelectionBo

data class AddTag(
    val selection: MultipleSelectionBo,
    val smartSegmentId: Int?,
    val tagId: Long,
): IdHolder()
