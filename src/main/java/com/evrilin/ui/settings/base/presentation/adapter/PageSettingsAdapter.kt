/*
 * Adapter for ItemVs lists that registers only ItemWithDescriptionDelegate and hands the supplied
 * callback to that delegate, so its rows report back through it.
 */
package com.evrilin.ui.settings.base.presentation.adapter

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.itemwithdescription.ItemWithDescriptionDelegate
import com.evrilin.common.presentation.itemwithdescription.ItemWithDescriptionVs
import com.evrilin.design.base.ItemVs

class PageSettingsAdapter(
    callbacks: (ItemWithDescriptionVs) -> Unit
): DelegationAdapter<ItemVs>(
    ItemWithDescriptionDelegate(callbacks)
)
