/*
 * Shows the "more" entry of the smart segment suggestion list as an inflated row, and the whole
 * row forwards taps to the callback it is given.
 */
package com.evrilin.ui.audience.base.presentation

import android.view.View
import android.view.ViewGroup
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs

class MoreDelegate(
    private val click: () -> Unit
) : ItemDelegate<SmartSegmentVs.More, MoreDelegate.Vh> {

    override fun type(): Class<SmartSegmentVs.More> = SmartSegmentVs.More::class.java

    override fun createHolder(parent: ViewGroup): Vh =
        Vh(
            itemView = parent.inflate(R.layout.item_segment_suggest_more),
            click = click
        )

    class Vh(
        itemView: View,
        private val click: () -> Unit
    ) : ItemViewHolder(itemView) {

        init {
            // The listener is set once when the holder is created; the callback takes no item
            // data, so nothing has to change when the row is rebound.
            itemView.setOnClickListener { click() }
        }

    }
}
