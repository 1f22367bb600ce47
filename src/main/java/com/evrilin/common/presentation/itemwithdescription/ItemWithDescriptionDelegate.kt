/*
 * Shows ItemWithDescriptionVs rows from the item_with_desc layout, filling the text, description
 * and image views. Unlike the info delegate, this one requires a click handler and passes it the
 * whole bound item, not just its payload. Each holder keeps the item from its latest bind, and a
 * single listener set at creation reads it. A recycled holder therefore reports whatever it was
 * last bound to.
 */
package com.evrilin.common.presentation.itemwithdescription

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue

class ItemWithDescriptionDelegate(
    private val itemCallbacks: (ItemWithDescriptionVs) -> Unit,
) : ItemDelegate<ItemWithDescriptionVs, ItemWithDescriptionDelegate.Vh> {
    override fun type() = ItemWithDescriptionVs::class.java

    override fun createHolder(parent: ViewGroup) = Vh(
        itemView = parent.inflate(R.layout.item_with_desc),
        itemCallbacks = itemCallbacks,
    )

    override fun bindHolder(position: Int, item: ItemWithDescriptionVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val itemCallbacks: (ItemWithDescriptionVs) -> Unit,
    ) : ItemViewHolder(itemView) {
        /**
         * Null until the first bind, so a tap before then calls nothing.
         */
        private var item: ItemWithDescriptionVs? = null
        private val titleTv: TextView = itemView.findViewById(R.id.tv_text)
        private val descriptionTv: TextView = itemView.findViewById(R.id.tv_description)
        private val iconIv: ImageView = itemView.findViewById(R.id.iv_icon)

        init {
            itemView.setOnClickListener { item?.let(itemCallbacks) }
        }

        fun bind(item: ItemWithDescriptionVs) {
            this.item = item

            titleTv.bindTextValue(item.text)
            descriptionTv.bindTextValue(item.description)
            iconIv.bindImageValue(item.image)
        }
    }
}
