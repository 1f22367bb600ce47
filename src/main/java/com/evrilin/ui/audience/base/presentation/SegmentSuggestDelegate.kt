/*
 * Shows a smart segment suggestion as a row with its title, and the segment's selected flag sets
 * the text view's selected state. Taps report the bound SmartSegmentBo to the callback. The holder
 * registers itself as the click listener once, and bind stores the segment in the view tag, so
 * onClick always reads whichever item the recycled row holds now.
 */
package com.evrilin.ui.audience.base.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs

class SegmentSuggestDelegate(
    private val click: (value: SmartSegmentBo) -> Unit
) : ItemDelegate<SmartSegmentVs.Item, SegmentSuggestDelegate.Vh> {

    override fun type(): Class<SmartSegmentVs.Item> {
        return SmartSegmentVs.Item::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(
            itemView = parent.inflate(R.layout.item_segment_suggest),
            click = click
        )
    }

    override fun bindHolder(position: Int, item: SmartSegmentVs.Item, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val click: (value: SmartSegmentBo) -> Unit
    ) : ItemViewHolder(itemView), View.OnClickListener {

        private val nameTv: TextView = itemView.findViewById(R.id.tv_segment_name)

        init {
            // Registering once here avoids a new listener on every bind; the current item is taken
            // from the tag instead.
            itemView.setOnClickListener(this)
        }

        fun bind(item: SmartSegmentVs.Item) {
            // The bound segment is kept in the tag so the click handler can read it back
            itemView.tag = item.value
            nameTv.text = item.value.title
            nameTv.isSelected = item.value.selected
        }

        override fun onClick(clickedView: View) {
            (itemView.tag as? SmartSegmentBo)?.let {
                click(it)
            }
        }
    }
}
