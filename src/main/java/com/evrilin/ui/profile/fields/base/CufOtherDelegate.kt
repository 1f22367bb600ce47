/*
 * Adapter delegate for CufOtherVs items that inflates a secondary section header. The title text
 * is fixed, and no bindHolder override is declared here, so the item's data does not change the
 * row.
 */
package com.evrilin.ui.profile.fields.base

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.ui.profile.fields.base.vs.CufOtherVs

internal class CufOtherDelegate : ItemDelegate<CufOtherVs, CufOtherDelegate.Vh> {
    override fun type(): Class<CufOtherVs> = CufOtherVs::class.java

    override fun createHolder(parent: ViewGroup): Vh =
        Vh(parent.inflate(R.layout.item_simple_section_secondary))

    class Vh(itemView: View) : ItemViewHolder(itemView) {
        init {
            // The title is set once when the holder is created, because it is the same for every
            // item.
            itemView.findViewById<TextView>(R.id.tv_section_title).setText(R.string.title_other)
        }
    }
}
