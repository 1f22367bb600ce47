/*
 * Shows ItemVs rows through a create-tag delegate and a page-tag delegate, and animates each list
 * change by diffing the old rows against the new ones.
 */
package com.evrilin.ui.profile.tags.select

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.domain.entity.PageTag
import com.evrilin.widget.adapter.DelegationAdapter

internal class SelectTagsAdapter(
    createTagCallback: (String) -> Unit,
    tagCallback: (PageTag) -> Unit
) : DelegationAdapter<ItemVs>(
    CreateTagVsDelegate(createTagCallback),
    PageTagVsDelegate(tagCallback)
) {
    fun setItems(values: List<ItemVs>) {
        // The diff must run against the current items before they are cleared.
        val result = DiffUtil.calculateDiff(TagDiffCallback(items, values))
        items.apply {
            clear()
            addAll(values)
        }
        result.dispatchUpdatesTo(this as RecyclerView.Adapter<*>)
    }
}
