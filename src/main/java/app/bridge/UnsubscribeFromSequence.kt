/*
 * Data for a bulk request that removes the selected recipients from one sequence; sequenceId is
 * sent as flowId.
 */
package app.bridge

import com.evrilin.common.presentation.selection.MultipleSelectionBo

data class UnsubscribeFromSequence(val selection: MultipleSelectionBo, val smartSegmentId: Int?, val sequenceId: Long): IdHolder()
