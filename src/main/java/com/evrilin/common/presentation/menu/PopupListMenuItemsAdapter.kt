/*
 * Backs a popup list menu: setItems replaces the whole row list and notifies the widget, which
 * then reads counts, items and row views from this adapter.
 */
package com.evrilin.common.presentation.menu

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.evrilin.R
import com.evrilin.android.ex.inflate

class PopupListMenuItemsAdapter : BaseAdapter() {

    private val items: MutableList<PopupListMenuItemVs> = mutableListOf()

    fun setItems(newItems: List<PopupListMenuItemVs>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getItem(position: Int): PopupListMenuItemVs = items[position]

    /**
     * Reuses convertView only when it is already a PopupListMenuItemView, else inflates
     * item_popup_menu; either way the row is rebound to the item at position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (convertView as? PopupListMenuItemView ?: parent.inflate(R.layout.item_popup_menu, false))
            .apply { bind(items[position]) }
}
