/*
 * Renders placeholder rows in a list adapter. createHolder inflates item_placeholder and builds a
 * Vh that shares one PlaceholderItemCallbacks, and bindHolder passes each item on to Vh.bind. Vh
 * sets its two button listeners once in init and keeps the last bound item. Because of this, a
 * click on a reused holder reports the item now shown, not the one it was first built for.
 */
package com.evrilin.common.presentation.placeholder

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue

class PlaceholderItemDelegate(
    private val callbacks: PlaceholderItemCallbacks
) : ItemDelegate<PlaceholderItemVs, PlaceholderItemDelegate.Vh> {

    override fun type() = PlaceholderItemVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        val view = parent.inflate<View>(R.layout.item_placeholder)
        return Vh(view, callbacks)
    }

    override fun bindHolder(position: Int, item: PlaceholderItemVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val callbacks: PlaceholderItemCallbacks
    ) : ItemViewHolder(itemView) {

        /**
         * Stays null until the first bind; a click before then returns early, and no callback
         * runs.
         */
        private var item: PlaceholderItemVs? = null

        private val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val messageView: TextView = itemView.findViewById(R.id.tv_message)
        private val primaryButton: Button = itemView.findViewById(R.id.btn_primary)
        private val secondaryButton: Button = itemView.findViewById(R.id.btn_secondary)

        init {
            // A null callback also makes the click do nothing.
            primaryButton.setOnClickListener {
                val item = item ?: return@setOnClickListener
                callbacks.onPrimaryButtonClicked?.invoke(item)
            }
            secondaryButton.setOnClickListener {
                val item = item ?: return@setOnClickListener
                callbacks.onSecondaryButtonClicked?.invoke(item)
            }
        }

        fun bind(item: PlaceholderItemVs) {
            // This is stored before the views are bound, so the listeners read whichever item was
            // bound most recently.
            this.item = item

            iconView.bindImageValue(item.icon)
            // The icon's visibility follows whether item.icon is set; bindImageValue runs before
            // this check.
            iconView.visible { item.icon != null }

            titleView.bindTextValue(item.title)
            messageView.bindTextValue(item.message)
            // Both button labels are bound even when null; the buttons' visibility is not changed
            // here.
            primaryButton.bindTextValue(item.primaryButton)
            secondaryButton.bindTextValue(item.secondaryButton)
        }
    }
}
