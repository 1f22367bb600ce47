/*
 * DiffUtil callback that compares two SequenceWithState lists by equals.
 */
package com.evrilin.ui.profile.sequences.edit.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.ui.profile.base.presentation.SequenceWithState

class SequenceDiffCallback(
    private val old: List<SequenceWithState>,
    private val new: List<SequenceWithState>
) : DiffUtil.Callback() {

    override fun getOldListSize() = old.size
    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

    /**
     * Uses the same check as areItemsTheSame, so any row that is not equal is sent as a removal
     * plus an insertion, never as a change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

}
