/*
 * Renders CheckableSettingVs rows: the delegate inflates item_checkable_setting and binds each
 * item. Each holder keeps a single checkbox listener that writes changes into the bound item and
 * reports them through that item's payload.
 */
package com.evrilin.ui.dev.presentation.checkablesetting

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate

internal class CheckableSettingDelegate : ItemDelegate<CheckableSettingVs, CheckableSettingDelegate.Vh> {
    override fun type(): Class<CheckableSettingVs> = CheckableSettingVs::class.java
    override fun createHolder(parent: ViewGroup): Vh =
        Vh(parent.inflate(R.layout.item_checkable_setting))

    override fun bindHolder(position: Int, item: CheckableSettingVs, holder: Vh) = holder.bind(item)

    class Vh(itemView: View) : ItemViewHolder(itemView) {
        // Null until the first bind, so checkbox changes before then are ignored.
        private var item: CheckableSettingVs? = null
        private val titleView: TextView = itemView.findViewById(R.id.title_view)
        private val checkBox: CheckBox = itemView.findViewById(R.id.check_box)

        init {
            // Registered once per holder. Rebinding only swaps item, so changes always go to the
            // row bound at that moment.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                item?.let {
                    // Mutates the item instance in place, then passes that same instance to its
                    // own payload.
                    it.checked = isChecked
                    it.payload(it)
                }
            }
        }

        fun bind(item: CheckableSettingVs) {
            this.item = item
            titleView.text = item.title.getText(context)
            checkBox.isChecked = item.checked
        }
    }
}
