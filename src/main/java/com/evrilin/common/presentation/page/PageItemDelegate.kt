/*
 * Turns PageItemVs values into clickable list rows: the delegate claims items of that class,
 * createHolder inflates the page item layout into a Vh holding the shared callback, and bindHolder
 * hands each item to Vh.bind. Vh looks up its child views once and remembers the bound item for
 * clicks.
 */
package com.evrilin.common.presentation.page

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.button.bindButtonVs
import com.evrilin.design.ex.avatarRequestOptions
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue

class PageItemDelegate(
    private val callbacks: PageItemCallback
) : ItemDelegate<PageItemVs, PageItemDelegate.Vh> {

    override fun type(): Class<PageItemVs> = PageItemVs::class.java
    override fun createHolder(parent: ViewGroup) = Vh(parent.inflate(R.layout.item_page), callbacks)
    override fun bindHolder(position: Int, item: PageItemVs, holder: Vh) = holder.bind(item)

    class Vh(
        itemView: View,
        private val callbacks: PageItemCallback,
    ) : ItemViewHolder(itemView) {

        private val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val subtitleView: TextView = itemView.findViewById(R.id.tv_subtitle)
        private val titleBadgeView: ImageView = itemView.findViewById(R.id.iv_title_badge)
        private val textRight: TextView = itemView.findViewById(R.id.tv_text_right)
        private val iconRight: ImageView = itemView.findViewById(R.id.iv_icon_right)

        private var item: PageItemVs? = null

        init {
            // The listener is set once per holder and reads item at click time, so a reused holder
            // reports whatever it was last bound to, and a click before any bind calls nothing.
            itemView.setOnClickListener { item?.let { callbacks(it) } }
        }

        fun bind(item: PageItemVs) {
            this.item = item
            itemView.isActivated = item.isSelected
            // Only the leading icon is loaded with avatar request options, built from the row's
            // context.
            iconView.bindImageValue(item.icon) { avatarRequestOptions(itemView.context) }
            titleView.bindTextValue(item.title)
            // Each optional part's visibility is driven by whether its value is null and is set
            // again on every bind, because holders are reused across items.
            titleBadgeView.visible { item.titleBadge != null }
            titleBadgeView.bindImageValue(item.titleBadge)
            subtitleView.visible { item.subtitle != null }
            subtitleView.bindTextValue(item.subtitle)
            textRight.visible { item.textRight != null }
            // The right-hand text is bound through bindButtonVs as button state, not through
            // bindTextValue.
            textRight.bindButtonVs(item.textRight)
            iconRight.bindImageValue(item.iconRight)
            iconRight.visible { item.iconRight != null }
        }
    }
}
