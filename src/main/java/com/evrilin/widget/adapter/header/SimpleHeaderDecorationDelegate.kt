/*
 * Header delegate that shows the same fixed title in the section layout for every header it draws,
 * whatever the position or item.
 */
package com.evrilin.widget.adapter.header

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evrilin.R
import com.evrilin.android.ex.inflate

class SimpleHeaderDecorationDelegate<T>(private val title: String) : AbstractHeaderDecorationDelegate<T, SimpleHeaderDecorationDelegate.Vh>() {

    override fun createVh(parent: RecyclerView): Vh = Vh(parent.inflate(R.layout.item_simple_section))

    override fun bindVh(vh: Vh, position: Int, item: T) {
        vh.titleTv.text = title
    }

    class Vh(itemView: View) : HeaderVh(itemView) {
        /**
         * Looked up once when the holder is created, not on each bind.
         */
        val titleTv: TextView = itemView.findViewById(R.id.tv_section_title)
    }
}
