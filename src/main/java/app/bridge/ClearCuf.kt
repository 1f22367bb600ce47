/*
 * Data for a bulk request that clears the value of the field named by cufId on the selected
 * recipients.
 */
package app.bridge

import com.evrilin.common.presentation.selection.MultipleSelectionBo

data class ClearCuf(
    val selection: MultipleSelectionBo,
    val smartSegmentId: Int?,
    val cufId: String
): IdHolder()
