/*
 * Shows an existing, selectable tag row. The delegate claims `PageTagVs` items, inflates
 * `item_select_tag` and hands binding to `Vh`. `Vh` fills in the tag name and icon, then keeps the
 * item. On click it passes the item's `PageTagDto` payload to the callback. Unlike the create row,
 * this row has no loading state, so every click reaches the callback.
 */
package com.evrilin.ui.profile.tags.select.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.design.value.bindImageValue
import com.evrilin.ui.profile.tags.select.presentation.vs.PageTagVs

class PageTagVsDelegate(
    private val callback: (PageTagDto) -> Unit
) : ItemDelegate<PageTagVs, PageTagVsDelegate.Vh> {

    override fun type(): Class<PageTagVs> = PageTagVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_select_tag), callback)
    }

    override fun bindHolder(position: Int, item: PageTagVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val callback: (PageTagDto) -> Unit
    ) : ItemViewHolder(itemView), View.OnClickListener {

        /**
         * `bind` sets this field before `onClick` can read it. Because a holder can be rebound to
         * other items, a click always reports the item bound most recently.
         */
        private lateinit var item: PageTagVs

        private val nameView: TextView = itemView.findViewById(R.id.tag_name_view)
        private val iconView: ImageView = itemView.findViewById(R.id.tag_icon_view)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // No guard is needed here, because this row type never disables itself.
            callback(item.payload)
        }

        fun bind(item: PageTagVs) {
            this.item = item
            nameView.text = item.text.getText(context)
            iconView.bindImageValue(item.icon)
        }
    }
}
