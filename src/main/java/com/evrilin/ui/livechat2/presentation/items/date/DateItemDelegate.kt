/*
 * Renders a DateItemVs as a View-based list row. The delegate claims DateItemVs as its type and
 * inflates item_date for each new holder. On bind, it passes the item to Vh, which writes the
 * item's TextValue into the row's TextView.
 */
package com.evrilin.ui.livechat2.presentation.items.date

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindTextValue

class DateItemDelegate : ItemDelegate<DateItemVs, DateItemDelegate.Vh> {

    override fun type(): Class<DateItemVs> {
        return DateItemVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_date))
    }

    override fun bindHolder(position: Int, item: DateItemVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View) : ItemViewHolder(itemView) {

        /**
         * This lookup runs once per holder, so each rebind only sets the text on a view it already
         * holds.
         */
        private val dateView = itemView.findViewById<TextView>(R.id.tv_date)

        fun bind(item: DateItemVs) {
            dateView.bindTextValue(item.text)
        }
    }
}
