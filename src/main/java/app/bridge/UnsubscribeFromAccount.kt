/*
 * Data for a bulk request that unsubscribes the selected recipients from the whole account.
 */
package app.bridge

import com.evrilin.common.presentation.selection.MultipleSelectionBo

data class UnsubscribeFromAccount(
    val selection: MultipleSelectionBo,
    val smartSegmentId: Int?
): IdHolder()
