/*
 * Shows segment suggestions plus a "more" entry, each with its own click callback, and replaces
 * its contents by diffing.
 */
package com.evrilin.ui.audience.base.presentation

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs

class SmartSegmentSuggestsAdapter(
    segmentClick: (SmartSegmentBo) -> Unit,
    moreClick: () -> Unit,
) : DelegationAdapter<SmartSegmentVs>(
    SegmentSuggestDelegate(segmentClick),
    MoreDelegate(moreClick),
) {

    fun setItems(values: List<SmartSegmentVs>) {
        // Copying the list means later changes to the caller's list do not touch the adapter's
        // items.
        val newItems = mutableListOf<SmartSegmentVs>().also { it.addAll(values) }
        val diff = DiffUtil.calculateDiff(SmartsSegmentDiffCallback(items, newItems))
        // The diff is taken against the old items before they are replaced, so the contents
        // already match the new list when the updates are dispatched.
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }
}
