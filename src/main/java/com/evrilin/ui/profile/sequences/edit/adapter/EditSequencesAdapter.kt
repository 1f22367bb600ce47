/*
 * Holds SequenceWithState rows and replaces them with change notifications from a DiffUtil diff.
 */
package com.evrilin.ui.profile.sequences.edit.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.domain.entity.SequenceSpec
import com.evrilin.ui.profile.base.presentation.SequenceWithState
import com.evrilin.widget.adapter.DelegationAdapter

class EditSequencesAdapter(
    sequenceClick: (SequenceSpec, Boolean) -> Unit
) : DelegationAdapter<SequenceWithState>(
    EditSequenceItemDelegate(sequenceClick)
) {

    fun setItems(values: List<SequenceWithState>) {
        // The callback reads items directly as the old list, so the diff must finish before items
        // is cleared.
        val callback = SequenceDiffCallback(items, values)
        val result = DiffUtil.calculateDiff(callback)
        items.clear()
        items.addAll(values)
        result.dispatchUpdatesTo(this)
    }

}
