/*
 * Holds ItemVs rows for the select list and swaps them in using a DiffUtil diff from this
 * package's SequenceDiffCallback.
 */
package com.evrilin.ui.profile.sequences.select

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.domain.entity.SequenceSpec
import com.evrilin.widget.adapter.DelegationAdapter

class SelectSequenceAdapter(
    sequenceCallback: (SequenceSpec) -> Unit
) : DelegationAdapter<ItemVs>(
    PageSequenceVsDelegate(sequenceCallback)
) {

    fun setItems(values: List<ItemVs>) {
        // The diff runs before clearing because it reads items as the old list.
        val result = DiffUtil.calculateDiff(SequenceDiffCallback(items, values))
        items.clear()
        items.addAll(values)
        result.dispatchUpdatesTo(this)
    }

}
