/*
 * Data for a bulk request that sets cufValue on the field named by cufId for the selected
 * recipients.
 */
package app.bridge

import com.evrilin.common.presentation.selection.MultipleSelectionBo

data class SetCuf(
    val selection: MultipleSelectionBo,
    val smartSegmentId: Int?,
    val cufId: String,
    val cufValue: String
): IdHolder()
