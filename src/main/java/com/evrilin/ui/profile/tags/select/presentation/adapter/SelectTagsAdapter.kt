/*
 * Combines the create-tag, page-tag and label delegates into one list. It swaps in new contents
 * through a DiffUtil pass, so only rows that changed are redrawn or animated.
 */
package com.evrilin.ui.profile.tags.select.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.label.LabelDelegate
import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.design.base.ItemVs

class SelectTagsAdapter(
    createTagCallback: (String) -> Unit,
    tagCallback: (PageTagDto) -> Unit
) : DelegationAdapter<ItemVs>(
    CreateTagVsDelegate(createTagCallback),
    PageTagVsDelegate(tagCallback),
    LabelDelegate()
) {

    fun setItems(values: List<ItemVs>) {
        // The diff has to be computed before `items` is cleared. The callback reads that same
        // list, and calculating afterwards would compare the new list against an empty one.
        val result = DiffUtil.calculateDiff(TagDiffCallback(items, values))
        items.clear()
        items.addAll(values)
        result.dispatchUpdatesTo(this)
    }
}
