/*
 * Binds a chart bubble: a nested list of chart items plus an optional action button. The delegate
 * inflates item_bubble_chart into a Vh, whose init sets the button listener and attaches its own
 * ChartItemsAdapter once. Each bind then swaps the chart rows and styles the button. A tap passes
 * the stored payload to the callback given to the delegate.
 */
package com.evrilin.ui.stories.pages.presentation.page.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.adapter.DelegationAdapter
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.chart.ChartItemDelegate
import com.evrilin.common.presentation.chart.ChartItemVs
import com.evrilin.ui.stories.pages.presentation.page.vs.StoryBubbleVs

internal class ChartBubbleDelegate(
    private val callback: ChartBubbleCallback? = null
) : ItemDelegate<StoryBubbleVs.Chart, ChartBubbleDelegate.Vh> {

    override fun type(): Class<StoryBubbleVs.Chart> = StoryBubbleVs.Chart::class.java

    override fun createHolder(parent: ViewGroup): Vh =
        Vh(parent.inflate(R.layout.item_bubble_chart), callback)

    override fun bindHolder(position: Int, item: StoryBubbleVs.Chart, holder: Vh) {
        holder.bind(item)
    }

    /**
     * Inner adapter for the chart rows; setItems replaces all rows and redraws them.
     */
    class ChartItemsAdapter : DelegationAdapter<ChartItemVs>(ChartItemDelegate()) {
        fun setItems(newItems: List<ChartItemVs>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    class Vh(itemView: View, private val callback: ChartBubbleCallback? = null) : ItemViewHolder(itemView) {

        private val itemsView: RecyclerView = itemView.findViewById(R.id.rv_items)
        private val actionButton: Button = itemView.findViewById(R.id.btn_action)

        private val itemsAdapter = ChartItemsAdapter()

        /**
         * Read when the button is tapped, so the one listener set in init serves whichever item is
         * bound.
         */
        private var payload: String? = null

        init {
            // Nothing is sent when payload is null or no callback was given.
            actionButton.setOnClickListener { payload?.let { callback?.invoke(it) } }
            itemsView.layoutManager = LinearLayoutManager(itemsView.context)
            itemsView.adapter = itemsAdapter
        }

        fun bind(item: StoryBubbleVs.Chart) {
            itemsAdapter.setItems(item.items)
            item.button?.let { button ->
                actionButton.text = button.text.getText(context)
                // A missing button color falls back to branded_blue_400.
                val color = button.color?.getColor(context)
                    ?: ContextCompat.getColor(context, com.evrilin.design.R.color.branded_blue_400)
                actionButton.setBackgroundColor(color)
                payload = button.payload
            }

            // Visibility is set on every bind, so a recycled holder hides the button when the new
            // item has none.
            actionButton.visible { item.button != null }
        }
    }
}
