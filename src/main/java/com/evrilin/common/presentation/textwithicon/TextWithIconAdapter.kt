/*
 * Adapts DelegationAdapter to a single TextWithIconDelegate, passing the click callback to it and
 * accepting only TextWithIconItemVs lists.
 */
package com.evrilin.common.presentation.textwithicon

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.design.base.ItemVs

class TextWithIconAdapter(itemCallbacks: (item: TextWithIconItemVs) -> Unit) :
    DelegationAdapter<ItemVs>(TextWithIconDelegate(itemCallbacks)) {

    fun setItems(newItems: List<TextWithIconItemVs>) {
        super.setItems(newItems, true)
    }
}
