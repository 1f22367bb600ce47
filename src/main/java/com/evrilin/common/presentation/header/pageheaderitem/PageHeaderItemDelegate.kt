/*
 * Renders PageHeaderItemVs items as a header row with an optional icon, a title and a subtitle.
 * type() names the item class this delegate serves, and createHolder inflates item_header_page
 * into a Vh. bindHolder then hands each item to Vh.bind, which fills the three views.
 */
package com.evrilin.common.presentation.header.pageheaderitem

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue

class PageHeaderItemDelegate : ItemDelegate<PageHeaderItemVs, PageHeaderItemDelegate.Vh> {

    override fun type() = PageHeaderItemVs::class.java

    override fun createHolder(parent: ViewGroup) = Vh(parent.inflate(R.layout.item_header_page))

    override fun bindHolder(position: Int, item: PageHeaderItemVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View) : ItemViewHolder(itemView) {

        /**
         * The views are looked up once, when the holder is created, and reused on every bind.
         */
        private val imageView: ImageView = itemView.findViewById(R.id.iv_icon)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val subtitleView: TextView = itemView.findViewById(R.id.tv_subtitle)

        fun bind(item: PageHeaderItemVs) = with(item) {
            // A null image hides the icon view; any other value is passed to bindImageValue.
            if (image == null) {
                imageView.gone()
            } else {
                imageView.bindImageValue(image)
            }
            titleView.bindTextValue(title)
            subtitleView.bindTextValue(subtitle)
        }
    }
}
