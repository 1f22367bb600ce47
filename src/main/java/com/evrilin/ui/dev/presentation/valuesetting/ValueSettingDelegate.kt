/*
 * Binds ValueSettingVs items to a row inflated from item_value_setting that shows a title and a
 * value. The delegate takes no callback; each item carries its own click handler instead. bind
 * keeps the current item, and onClick calls that item's payload function with the item itself. An
 * absent value is shown as an empty string.
 */
package com.evrilin.ui.dev.presentation.valuesetting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate

class ValueSettingDelegate : ItemDelegate<ValueSettingVs, ValueSettingDelegate.Vh> {
    override fun type() = ValueSettingVs::class.java
    override fun createHolder(parent: ViewGroup) = Vh(parent.inflate(R.layout.item_value_setting))
    override fun bindHolder(position: Int, item: ValueSettingVs, holder: Vh) = holder.bind(item)
    class Vh(itemView: View) : ItemViewHolder(itemView), View.OnClickListener {
        private var item: ValueSettingVs? = null

        private val titleView: TextView = itemView.findViewById(R.id.title_view)
        private val valueView: TextView = itemView.findViewById(R.id.value_view)

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: ValueSettingVs) {
            this.item = item
            titleView.text = item.title.getText(context)
            valueView.text = item.value?.getText(context) ?: ""
        }

        override fun onClick(v: View) {
            // Nothing runs if the row is clicked before its first bind, since item is still null.
            item?.let { it.payload(it) }
        }
    }
}
