/*
 * Supplies a header for SearchUserItem entries through AbstractHeaderDecorationDelegate. createVh
 * inflates the subscribers section layout and wires its button to seeAllClick, and bindVh then
 * sets only that button's visibility and label from values fixed at construction.
 */
package com.evrilin.ui.page.search.adapter

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.str
import com.evrilin.android.ex.visible
import com.evrilin.widget.adapter.header.AbstractHeaderDecorationDelegate
import com.evrilin.widget.adapter.header.HeaderVh

class SubscribersHeaderDecorationDelegate(
    private val count: Int = 0,
    private val seeAllVisible: Boolean = true,
    private val seeAllClick: () -> Unit,
) : AbstractHeaderDecorationDelegate<SearchUserItem, SubscribersHeaderDecorationDelegate.Vh>() {

    override fun createVh(parent: RecyclerView): Vh {
        val v = parent.inflate<View>(R.layout.item_section_subscribers)

        // The click callback is attached once in the Vh init block, so rebinding never adds
        // listeners.
        return Vh(v, seeAllClick)
    }

    override fun bindVh(vh: Vh, position: Int, item: SearchUserItem) {
        vh.seeAllBtn.apply {
            visible { seeAllVisible }
            // count is set at construction and defaults to 0, so every bind shows the same number
            // until a new delegate is created.
            text = str(R.string.btn_search_see_all, count)
        }
    }

    class Vh(itemView: View, seeAllClick: () -> Unit) : HeaderVh(itemView) {
        val seeAllBtn: Button = itemView.findViewById(R.id.btn_see_all)

        init {
            seeAllBtn.setOnClickListener { seeAllClick() }
        }
    }
}
