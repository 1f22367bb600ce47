/*
 * Shows a RecyclerView list of mixed ItemVs rows, with each row sent to one of three delegates by
 * its type. New lists are diffed against the current ones, so only rows that changed are redrawn.
 */
package com.evrilin.ui.profile.tags.edit.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.label.LabelDelegate
import com.evrilin.design.base.ItemVs
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import com.evrilin.ui.profile.tags.select.presentation.adapter.CreateTagVsDelegate

class EditTagsAdapter(
    newTagClick: (String) -> Unit,
    existingTagClick: (TagSpecWithState, Boolean) -> Unit
  ) : DelegationAdapter<ItemVs>(
    CreateTagVsDelegate(newTagClick),
    TagItemDelegate(existingTagClick),
    LabelDelegate()
) {

  fun setItems(values: List<ItemVs>) {
    // The diff is computed while items still holds the old rows, because TagDiffCallback gets that
    // same list. calculateDiff runs to completion first, so clearing items afterwards cannot
    // change the result.
    val diffCallback: DiffUtil.Callback = TagDiffCallback(items, values)
    val diffResult = DiffUtil.calculateDiff(diffCallback)

    items.clear()
    items.addAll(values)

    // The diff is dispatched after items already holds the new rows, so rebinds read the new data.
    diffResult.dispatchUpdatesTo(this)
  }
}
