/*
 * Shows a mixed list of fields, folders and labels, each drawn by its own delegate, and forwards
 * field and folder taps to the given callbacks.
 */
package com.evrilin.ui.profile.fields.edit.presentation.adapter

import androidx.recyclerview.widget.DiffUtil

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.label.LabelDelegate
import com.evrilin.design.base.ItemVs
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo

class EditCufsAdapter(
    folderClick: (CufFolderBo) -> Unit,
    cufClick: (CufBo) -> Unit
) : DelegationAdapter<ItemVs>(
    EditCufDelegate(cufClick),
    EditCufFolderDelegate(folderClick),
    LabelDelegate()
) {

    fun setItems(values: List<ItemVs>) {
        // The diff is computed against the current items before they are replaced. Clearing first
        // would compare against an empty list and redraw every row.
        val callback = CufDiffCallback(items, values)
        DiffUtil.calculateDiff(callback)
            .also { result ->
                items.clear()
                items.addAll(values)
                // Updates are dispatched after items hold the new list, so the notified positions
                // match what the adapter binds.
                result.dispatchUpdatesTo(this)
            }
    }
}
