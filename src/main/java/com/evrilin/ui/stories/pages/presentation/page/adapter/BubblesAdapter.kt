/*
 * Shows story bubbles by handing each item to one of four delegates that name, through type(), the
 * StoryBubbleVs subtype they bind.
 */
package com.evrilin.ui.stories.pages.presentation.page.adapter

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.ui.stories.pages.presentation.page.vs.StoryBubbleVs

internal class BubblesAdapter(
    commonBubbleCallback: CommonBubbleCallback,
    chartBubbleCallback: ChartBubbleCallback
) : DelegationAdapter<StoryBubbleVs>(
    HeaderBubbleDelegate(),
    CommonBubbleDelegate(commonBubbleCallback),
    StatisticsBubbleDelegate(),
    ChartBubbleDelegate(chartBubbleCallback)
) {

    /**
     * Replaces all items and redraws every row; an empty list clears the view.
     */
    fun setItems(newItems: List<StoryBubbleVs>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

}
