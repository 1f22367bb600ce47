/*
 * Turns TextItemVs entries into list rows. type() names TextItemVs as the item class handled,
 * createHolder inflates item_text into a new Vh, and bindHolder passes each item's TextValue to
 * that holder's TextView.
 */
package com.evrilin.design.item.text

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.R
import com.evrilin.design.value.bindTextValue

class TextItemDelegate : ItemDelegate<TextItemVs, TextItemDelegate.Vh> {

    override fun type() = TextItemVs::class.java

    override fun createHolder(parent: ViewGroup) = Vh(parent.inflate(R.layout.item_text))

    override fun bindHolder(position: Int, item: TextItemVs, holder: Vh) = holder.bind(item)

    class Vh(itemView: View) : ItemViewHolder(itemView) {
        // The view is looked up once per holder, so each rebind reuses it instead of searching the
        // layout again.
        private val textView: TextView = itemView.findViewById(R.id.tv_text)

        fun bind(item: TextItemVs) {
            textView.bindTextValue(item.text)
        }
    }

}
