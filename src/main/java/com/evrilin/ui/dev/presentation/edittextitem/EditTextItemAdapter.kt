/*
 * Lists edit-text rows only, passing the optional callback to their delegate and replacing every
 * row on each setItems call.
 */
package com.evrilin.ui.dev.presentation.edittextitem

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.design.base.ItemVs

internal class EditTextItemAdapter(
    editTextItemCallbacks: ((EditTextItemVs) -> Unit)? = null
) : DelegationAdapter<ItemVs>(
    EditTextItemDelegate(editTextItemCallbacks)
) {

    fun setItems(newItems: List<ItemVs>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
