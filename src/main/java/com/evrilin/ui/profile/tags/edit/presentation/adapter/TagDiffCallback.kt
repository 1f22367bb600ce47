/*
 * Tells DiffUtil how two snapshots of ItemVs rows differ. Rows match by id, and a matched row
 * counts as changed when the two items are not equal by equals.
 */
package com.evrilin.ui.profile.tags.edit.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrilin.design.base.ItemVs

class TagDiffCallback(
    private val old: List<ItemVs>,
    private val new: List<ItemVs>
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int = old.size

  override fun getNewListSize(): Int = new.size

  override fun areItemsTheSame(
      oldItemPosition: Int,
      newItemPosition: Int
  ): Boolean {
    // Two rows with the same id but different contents come out as a change in place, not as a
    // removal and an insertion.
    return old[oldItemPosition].id == new[newItemPosition].id
  }

  override fun areContentsTheSame(
      oldItemPosition: Int,
      newItemPosition: Int
  ): Boolean {
    return old[oldItemPosition] == new[newItemPosition]
  }
}
