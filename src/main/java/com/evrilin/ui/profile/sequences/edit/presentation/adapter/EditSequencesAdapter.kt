/*
 * Adapter whose list mixes info banners, editable sequence rows and labels, and which replaces its
 * contents by dispatching a computed diff.
 */
package com.evrilin.ui.profile.sequences.edit.presentation.adapter

import androidx.recyclerview.widget.DiffUtil

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.common.presentation.infobanner2.InfoBannerItemDelegateCompose
import com.evrilin.common.presentation.label.LabelDelegate
import com.evrilin.design.base.ItemVs
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequnceClickCallback

class EditSequencesAdapter(sequenceCallback: EditSequnceClickCallback, infoBannerCallbacks: InfoBannerCallbacks) :
    DelegationAdapter<ItemVs>(
        InfoBannerItemDelegateCompose(infoBannerCallbacks),
        EditSequenceItemDelegate(sequenceCallback),
        LabelDelegate(),
    ) {
    /**
     * The diff is computed against the old items before they are cleared. It is dispatched only
     * after the new items are stored, so the notifications match the list that is read.
     */
    fun setItems(values: List<ItemVs>) {
        val diff = DiffUtil.calculateDiff(SequenceDiffCallback(items, values))

        items.apply {
            clear()
            addAll(values)
        }
        diff.dispatchUpdatesTo(this)
    }
}
