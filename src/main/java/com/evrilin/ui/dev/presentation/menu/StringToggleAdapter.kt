/*
 * Shows a mixed list of edit-text and text-with-icon rows, each handled by the delegate for its
 * item class; the icon-row callback is required, the edit-text one optional.
 */
package com.evrilin.ui.dev.presentation.menu

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.textwithicon.TextWithIconDelegate
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.base.ItemVs
import com.evrilin.ui.dev.presentation.edittextitem.EditTextItemDelegate
import com.evrilin.ui.dev.presentation.edittextitem.EditTextItemVs

internal class StringToggleAdapter(
    textWithIconCallbacks: (TextWithIconItemVs) -> Unit,
    editTextItemCallbacks: ((EditTextItemVs) -> Unit)? = null
) : DelegationAdapter<ItemVs>(
    EditTextItemDelegate(editTextItemCallbacks),
    TextWithIconDelegate(textWithIconCallbacks)
) {

    /**
     * Replaces all rows and redraws everything, with no item diffing.
     */
    fun setItems(newItems: List<ItemVs>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
