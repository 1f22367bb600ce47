/*
 * Compares two SmartSegmentVs lists for DiffUtil, using plain equality for both item identity and
 * contents.
 */
package com.evrilin.ui.audience.base.presentation

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs

class SmartsSegmentDiffCallback(
    private val old: List<SmartSegmentVs>,
    private val new: List<SmartSegmentVs>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    /**
     * Because identity is full equality, an item whose fields change is reported as a removal plus
     * an insertion rather than as a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }
}
