/*
 * Renders SmartSegmentVs.Item rows from item_segment and reports taps. Binding stores the
 * SmartSegmentBo in the row's tag, and the single click listener reads the tag back. A tap on a
 * recycled row therefore reports the segment most recently bound to it.
 */
package com.evrilin.ui.audience.base.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs

class SmartSegmentDelegate(
    private val itemClick: (SmartSegmentBo) -> Unit,
) : ItemDelegate<SmartSegmentVs.Item, SmartSegmentDelegate.Vh> {

    override fun type(): Class<SmartSegmentVs.Item> = SmartSegmentVs.Item::class.java

    override fun createHolder(parent: ViewGroup): Vh =
        Vh(parent.inflate(R.layout.item_segment), itemClick)

    override fun bindHolder(position: Int, item: SmartSegmentVs.Item, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val itemClick: (SmartSegmentBo) -> Unit,
    ) : ItemViewHolder(itemView), View.OnClickListener {

        private val nameTv: TextView = itemView.findViewById(R.id.tv_segment_name)
        private val descTv: TextView = itemView.findViewById(R.id.tv_segment_description)

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: SmartSegmentVs.Item) {
            // The tag is the only link from a click back to its data; without it, onClick would
            // have nothing to pass on.
            itemView.tag = item.value
            // Selection is shown through the row's activated state rather than through a separate
            // view.
            itemView.isActivated = item.value.selected
            nameTv.text = item.value.title
            // An empty description hides the text view. A non-empty one must make it visible
            // again, because a recycled holder may have hidden it earlier.
            if (item.value.description.isEmpty()) {
                descTv.gone()
            } else {
                descTv.visible()
                descTv.text = item.value.description
            }
        }

        override fun onClick(v: View) {
            (itemView.tag as? SmartSegmentBo)?.let(itemClick)
        }
    }
}
