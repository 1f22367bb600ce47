/*
 * Renders TitleVs items as single text rows: the delegate inflates item_title into a holder, and
 * each bind writes the item's title TextValue into its text view.
 */
package com.evrilin.common.presentation.title

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindTextValue

class TitleDelegate : ItemDelegate<TitleVs, TitleDelegate.Vh> {

    override fun type(): Class<TitleVs> = TitleVs::class.java

    override fun createHolder(parent: ViewGroup): Vh = Vh(parent.inflate(R.layout.item_title))

    /**
     * Position is ignored, because binding depends only on the item.
     */
    override fun bindHolder(position: Int, item: TitleVs, holder: Vh) = holder.bind(item)

    class Vh(itemView: View) : ItemViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)

        fun bind(item: TitleVs) {
            titleView.bindTextValue(item.title)
        }
    }
}
