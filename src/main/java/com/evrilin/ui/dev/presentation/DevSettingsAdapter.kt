/*
 * Shows dev settings rows by passing each item to the value, read-only or checkable delegate that
 * matches its type. Only the read-only delegate gets readOnlySettingCallback.
 */
package com.evrilin.ui.dev.presentation

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.design.base.ItemVs
import com.evrilin.ui.dev.presentation.checkablesetting.CheckableSettingDelegate
import com.evrilin.ui.dev.presentation.readonlysetting.ReadOnlySettingDelegate
import com.evrilin.ui.dev.presentation.valuesetting.ValueSettingDelegate

internal class DevSettingsAdapter(readOnlySettingCallback: (String?) -> Unit) :
    DelegationAdapter<ItemVs>(
        ValueSettingDelegate(),
        ReadOnlySettingDelegate(readOnlySettingCallback),
        CheckableSettingDelegate()
    ) {

    fun setItems(newItems: List<ItemVs>) {
        // Local alias of the adapter's own list. It is cleared and refilled in place, and then
        // every row is redrawn, so callers never swap the list instance.
        val items = items
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
