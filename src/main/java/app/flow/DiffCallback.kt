/*
 * Tells DiffUtil how two item lists differ, comparing items at their positions in the old and new
 * lists.
 */
package app.flow

import androidx.recyclerview.widget.DiffUtil
import app.ui.result.DecoratedItem

internal class DiffCallback(
    private val old: List<*>,
    private val new: ArrayList<*>,
    private val mode: Int
) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    // Mode 1 matches items by their ids, the other modes by equality.
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = when (mode) {
        // Mode 1 casts both items to DecoratedItem, so both lists must hold only DecoratedItem
        // values, or the casts throw.
        1 -> (old[oldItemPosition] as DecoratedItem).id == (new[newItemPosition] as DecoratedItem).id
        else -> old[oldItemPosition] == new[newItemPosition]
    }

    /**
     * In mode 1, an item whose id matches but whose value differs is reported as changed in place.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = old[oldItemPosition] == new[newItemPosition]

}
