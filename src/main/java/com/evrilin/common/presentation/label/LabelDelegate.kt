/*
 * Shows LabelVs items in a list: the delegate claims the LabelVs type, inflates the layout chosen
 * at construction, and its holder writes each item's text into a title view.
 */
package com.evrilin.common.presentation.label

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindTextValue

class LabelDelegate(
    @LayoutRes
    private val layoutId: Int
) : ItemDelegate<LabelVs, LabelDelegate.Vh> {

    override fun type(): Class<out LabelVs> = LabelVs::class.java

    override fun createHolder(parent: ViewGroup): Vh = Vh(parent.inflate(layoutId))

    override fun bindHolder(position: Int, item: LabelVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View) : ItemViewHolder(itemView) {

        /**
         * Every layout passed in must contain tv_section_title, or creating the holder fails here.
         */
        private val titleTv: TextView = itemView.findViewById(R.id.tv_section_title)

        fun bind(item: LabelVs) {
            titleTv.bindTextValue(item.text)
        }
    }
}
