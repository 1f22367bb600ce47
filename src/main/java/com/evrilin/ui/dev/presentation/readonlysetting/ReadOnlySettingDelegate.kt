/*
 * Binds ReadOnlySettingVs items to a row inflated from item_read_only_setting that shows a title
 * and a value, and reports taps through the constructor callback. createHolder passes that
 * callback into each Vh. bind stores the item so that onClick can later send its payload string,
 * which may be null. A missing value is shown as empty text.
 */
package com.evrilin.ui.dev.presentation.readonlysetting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate

class ReadOnlySettingDelegate(
    private val callback: (String?) -> Unit,
) : ItemDelegate<ReadOnlySettingVs, ReadOnlySettingDelegate.Vh> {
    override fun type() = ReadOnlySettingVs::class.java
    override fun createHolder(parent: ViewGroup) = Vh(parent.inflate(R.layout.item_read_only_setting), callback)
    override fun bindHolder(position: Int, item: ReadOnlySettingVs, holder: Vh) = holder.bind(item)
    class Vh(itemView: View, private val callback: (String?) -> Unit) : ItemViewHolder(itemView), View.OnClickListener {
        private var item: ReadOnlySettingVs? = null

        private val titleView: TextView = itemView.findViewById(R.id.title_view)
        private val valueView: TextView = itemView.findViewById(R.id.value_view)

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: ReadOnlySettingVs) {
            this.item = item
            titleView.text = item.title.getText(context)
            valueView.text = item.value?.getText(context) ?: ""
        }

        override fun onClick(v: View) {
            // A tap before the first bind does nothing because item is still null. After that, the
            // most recently bound item's payload is sent, so a recycled row reports its current
            // item.
            item?.let { callback(it.payload) }
        }
    }
}
