/*
 * Renders a header row with two text labels. The delegate claims items of its view-state class,
 * inflates the two-label section layout and hands each item to the holder. The holder writes the
 * right and left texts into their views. It keeps no item and sets no listeners, so the header
 * only displays text.
 */
package com.evrilin.ui.automations.starters.base.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindTextValue
import com.evrilin.ui.automations.starters.base.presentation.vs.HeaderTwoTitlesVs

class HeaderTwoTitlesDelegate :
    ItemDelegate<HeaderTwoTitlesVs, HeaderTwoTitlesDelegate.Vh> {
    override fun type(): Class<HeaderTwoTitlesVs> {
        return HeaderTwoTitlesVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_section_two_lables))
    }

    override fun bindHolder(position: Int, item: HeaderTwoTitlesVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View) : ItemViewHolder(itemView) {

        private val titleRight = itemView.findViewById<TextView>(R.id.tv_right)
        private val titleLeft = itemView.findViewById<TextView>(R.id.tv_left)

        fun bind(item: HeaderTwoTitlesVs) {
            titleRight.bindTextValue(item.textRight)
            titleLeft.bindTextValue(item.textLeft)
        }
    }
}
