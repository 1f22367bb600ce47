/*
 * Feeds a mixed list of create-tag and existing-tag rows to their delegates and replaces contents
 * through a computed diff.
 */
package com.evrilin.ui.profile.tags.edit.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import com.evrilin.widget.adapter.DelegationAdapter

class EditTagsAdapter(
    newTagClick: (String) -> Unit,
    existingTagClick: (TagSpecWithState, Boolean) -> Unit
) : DelegationAdapter<UiTag>(
    DummyTagItemDelegate(newTagClick),
    ExistingTagItemDelegate(existingTagClick)
) {
    fun setItems(values: List<UiTag>) {
        // The diff must be computed before items is cleared, because the callback reads this same
        // list as its old contents.
        val diff = DiffUtil.calculateDiff(TagDiffCallback(items, values))

        items.clear()
        items.addAll(values)

        diff.dispatchUpdatesTo(this)
    }
}
