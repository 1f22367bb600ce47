/*
 * Binds context menu rows in a RecyclerView. The delegate accepts items of type ContextMenuItemVs
 * and inflates context_menu_item for each holder. Each holder fills a title and an icon from its
 * item and passes taps on to the shared onClick.
 */
package com.evrilin.ui.menu

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue

class ContextMenuItemDelegate(
    private val onClick: (ContextMenuItemVs) -> Unit
) : ItemDelegate<ContextMenuItemVs, ContextMenuItemDelegate.Vh> {

    /**
     * The adapter matches items to this delegate by this class, so only ContextMenuItemVs entries
     * are routed here.
     */
    override fun type(): Class<ContextMenuItemVs> = ContextMenuItemVs::class.java

    override fun createHolder(parent: ViewGroup) = Vh(
        itemView = parent.inflate(R.layout.context_menu_item),
        onClick = onClick
    )

    override fun bindHolder(position: Int, item: ContextMenuItemVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View, onClick: (ContextMenuItemVs) -> Unit) : ItemViewHolder(itemView) {
        /**
         * Both views are found once, when the holder is built, and reused on every rebind.
         */
        private val titleTv: TextView = itemView.findViewById(R.id.tv_title)
        private val iconIv: ImageView = itemView.findViewById(R.id.iv_icon)

        /**
         * Holds the item most recently bound; it is null until the first bind.
         */
        private var item: ContextMenuItemVs? = null

        init {
            // The listener is set once per holder and reads item at tap time, so a recycled holder
            // reports its latest item. A tap before any bind does nothing.
            itemView.setOnClickListener { item?.let(onClick) }
        }

        fun bind(item: ContextMenuItemVs) {
            this.item = item
            titleTv.bindTextValue(item.text, false)
            iconIv.bindImageValue(item.icon, true)
        }
    }
}
