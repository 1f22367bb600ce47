/*
 * Adapter for ItemVs settings lists that registers four delegates, for page items, items with
 * description, text-with-action items and labels. Each of the first three gets its own callback
 * from the constructor. LabelDelegate takes none, so label rows have no callback wired here.
 */
package com.evrilin.ui.settings.base.presentation.adapter

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.itemwithdescription.ItemWithDescriptionDelegate
import com.evrilin.common.presentation.itemwithdescription.ItemWithDescriptionVs
import com.evrilin.common.presentation.label.LabelDelegate
import com.evrilin.common.presentation.page.PageItemDelegate
import com.evrilin.common.presentation.page.PageItemVs
import com.evrilin.common.presentation.textwithaction.TextWithActionItemCallbacks
import com.evrilin.common.presentation.textwithaction.TextWithActionItemDelegate
import com.evrilin.design.base.ItemVs

/**
 * Page and description callbacks are plain function types taking the item's view state, while
 * text-with-action uses the TextWithActionItemCallbacks type.
 */
class SettingsAdapter(
    pageItemCallbacks: (PageItemVs) -> Unit,
    itemWithDescriptionCallbacks: (ItemWithDescriptionVs) -> Unit,
    textWithActionCallbacks: TextWithActionItemCallbacks
): DelegationAdapter<ItemVs>(
    PageItemDelegate(pageItemCallbacks),
    ItemWithDescriptionDelegate(itemWithDescriptionCallbacks),
    TextWithActionItemDelegate(textWithActionCallbacks),
    LabelDelegate()
)
