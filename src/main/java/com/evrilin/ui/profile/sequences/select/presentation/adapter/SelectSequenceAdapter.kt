/*
 * Shows sequence rows and labels through two delegates, and replaces its items by diffing old
 * against new so only changed rows update.
 */
package com.evrilin.ui.profile.sequences.select.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.label.LabelDelegate
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.design.base.ItemVs

class SelectSequenceAdapter(sequenceCallback: (SequenceSpecDto) -> Unit) : DelegationAdapter<ItemVs>(
    SequenceVsDelegate(sequenceCallback),
    LabelDelegate(),
) {

    fun setItems(values: List<ItemVs>) {
        // Computed before items is cleared, since the callback reads the old entries from that
        // same list.
        val diffResult = DiffUtil.calculateDiff(SequenceDiffCallback(items, values))
        items.clear()
        items.addAll(values)
        diffResult.dispatchUpdatesTo(this)
    }
}
