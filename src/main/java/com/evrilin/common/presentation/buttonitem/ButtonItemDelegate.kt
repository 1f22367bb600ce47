/*
 * Renders each ButtonItemVs as an item_button row and reports button taps to one callback.
 * createHolder builds a Vh that holds that callback, and bindHolder hands every item to Vh.bind,
 * which records it and styles the button through bindButtonVs.
 */
package com.evrilin.common.presentation.buttonitem

import android.view.View
import android.view.ViewGroup

import com.google.android.material.button.MaterialButton
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.common.presentation.button.bindButtonVs

class ButtonItemDelegate(
    private val callbacks: (ButtonItemVs) -> Unit
) : ItemDelegate<ButtonItemVs, ButtonItemDelegate.Vh> {
    override fun type() = ButtonItemVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_button), callbacks)
    }

    override fun bindHolder(position: Int, item: ButtonItemVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val callbacks: (ButtonItemVs) -> Unit
    ) : ItemViewHolder(itemView) {
        private val buttonView = itemView.findViewById<MaterialButton>(R.id.button)

        /**
         * Null until the first bind, so an early tap calls nothing. Each bind overwrites it, so a
         * tap reports the holder's current item.
         */
        private var item: ButtonItemVs? = null

        init {
            buttonView.setOnClickListener {
                item?.let(callbacks)
            }
        }

        fun bind(item: ButtonItemVs) {
            this.item = item
            buttonView.bindButtonVs(item.button)
        }
    }
}
