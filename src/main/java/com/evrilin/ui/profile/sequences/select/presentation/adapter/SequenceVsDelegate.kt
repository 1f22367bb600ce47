/*
 * Binds PageSequenceVs items into rows inflated from item_select_sequence, showing a name, an icon
 * and a count. Each holder keeps the item it last bound and, when the row is tapped, passes that
 * item's payload to the callback given at construction.
 */
package com.evrilin.ui.profile.sequences.select.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.design.value.bindImageValue
import com.evrilin.ui.profile.sequences.select.presentation.PageSequenceVs

class SequenceVsDelegate(private val callback: (SequenceSpecDto) -> Unit) :
    ItemDelegate<PageSequenceVs, SequenceVsDelegate.Vh> {

    /**
     * Declares PageSequenceVs as the item class this delegate binds.
     */
    override fun type() = PageSequenceVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_select_sequence), callback)
    }

    override fun bindHolder(position: Int, item: PageSequenceVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View, private val callback: (SequenceSpecDto) -> Unit) :
        ItemViewHolder(itemView), View.OnClickListener {

        /**
         * Holds the most recent item so a click reports the row's current payload, not the one the
         * holder was first created for.
         */
        private lateinit var item: PageSequenceVs

        private val nameView: TextView = itemView.findViewById(R.id.sequence_name_view)
        private val iconView: ImageView = itemView.findViewById(R.id.sequence_icon_view)
        private val countView: TextView = itemView.findViewById(R.id.sequence_count_view)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            callback(item.payload)
        }

        fun bind(item: PageSequenceVs) {
            // Holder views are reused, so each bind replaces the remembered item.
            this.item = item

            nameView.text = item.text.getText(context)
            iconView.bindImageValue(item.icon)
            countView.text = item.count.getText(context)
        }
    }
}
