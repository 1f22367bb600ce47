/*
 * Binds a statistics bubble, a value with its caption, into the item_statistics_value layout. Vh
 * finds the value and title views once when created. Each bind writes both texts through
 * bindTextValue, so it replaces whatever a recycled holder showed before.
 */
package com.evrilin.ui.stories.pages.presentation.page.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindTextValue
import com.evrilin.ui.stories.pages.presentation.page.vs.StoryBubbleVs

internal class StatisticsBubbleDelegate : ItemDelegate<StoryBubbleVs.Statistics, StatisticsBubbleDelegate.Vh> {

    override fun type(): Class<StoryBubbleVs.Statistics> = StoryBubbleVs.Statistics::class.java

    override fun createHolder(parent: ViewGroup): Vh =
        Vh(parent.inflate(R.layout.item_statistics_value))

    override fun bindHolder(position: Int, item: StoryBubbleVs.Statistics, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View) : ItemViewHolder(itemView) {

        /**
         * Both lookups run once per holder, not on every bind.
         */
        private val valueView: TextView = itemView.findViewById(R.id.value_view)
        private val titleView: TextView = itemView.findViewById(R.id.title_view)

        fun bind(item: StoryBubbleVs.Statistics) {
            valueView.bindTextValue(item.value)
            titleView.bindTextValue(item.title)
        }
    }
}
