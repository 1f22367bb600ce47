/*
 * Shows InfoItemVs rows: the delegate inflates item_info into a Vh, and each bind stores the
 * item's payload and fills the title and icon views. Click listeners are attached once, when a
 * holder is created, and read the payload only at tap time. A recycled holder therefore always
 * reports the item it was last bound to.
 */
package com.evrilin.common.presentation.infoitem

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

class InfoItemDelegate(
    private val callbacks: InfoItemCallbacks? = null
) : ItemDelegate<InfoItemVs, InfoItemDelegate.Vh> {
    override fun type() = InfoItemVs::class.java

    override fun createHolder(parent: ViewGroup) = Vh(
        itemView = parent.inflate(R.layout.item_info),
        callbacks = callbacks
    )

    override fun bindHolder(position: Int, item: InfoItemVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View, private val callbacks: InfoItemCallbacks?) : ItemViewHolder(itemView) {
        /**
         * Holds the payload of the most recent bind. It is null until the first bind, so a tap
         * before then passes null.
         */
        private var payload: Any? = null
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val iconView: ImageView = itemView.findViewById(R.id.iv_icon)

        init {
            // With no callbacks, neither view gets a listener. A null handler inside callbacks
            // makes that tap do nothing.
            if (callbacks != null) {
                itemView.setOnClickListener {
                    callbacks.onItemClick?.invoke(payload)
                }
                iconView.setOnClickListener {
                    callbacks.onIconClick?.invoke(payload)
                }
            }
        }

        fun bind(item: InfoItemVs) {
            payload = item.payload
            titleView.bindTextValue(item.title)
            iconView.bindImageValue(item.icon)
        }
    }
}
