/*
 * Creates and binds list rows that show a title, an optional icon and a count for
 * TextWithIconItemVs. createHolder inflates the row layout and builds a Vh holding the delegate's
 * callback, and bindHolder hands each item to Vh.bind. bind stores the item, so the click listener
 * registered once in init always reports the item most recently bound to that holder.
 */
package com.evrilin.common.presentation.textwithicon

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.color
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue

class TextWithIconDelegate(
    private val itemCallbacks: (item: TextWithIconItemVs) -> Unit
) : ItemDelegate<TextWithIconItemVs, TextWithIconDelegate.Vh> {

    override fun type(): Class<TextWithIconItemVs> {
        return TextWithIconItemVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_text_with_icon), itemCallbacks)
    }

    override fun bindHolder(position: Int, item: TextWithIconItemVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val itemCallbacks: (item: TextWithIconItemVs) -> Unit
    ) : ItemViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.menu_title_view)
        /**
         * Read at construction, before any bind changes the colour, so a holder reused from a
         * coloured item still has the layout's original colours.
         */
        private val defaultTitleColors = titleView.textColors
        private val iconView: ImageView = itemView.findViewById(R.id.menu_icon_view)
        private val countView: TextView = itemView.findViewById(R.id.count_view)
        /**
         * Null until the first bind, so a click before then calls nothing.
         */
        private var item: TextWithIconItemVs? = null

        init {
            // Registered once per holder, not per bind, so it reads the item field at click time
            // instead of capturing a single item.
            itemView.setOnClickListener {
                item?.let(itemCallbacks)
            }
        }

        fun bind(item: TextWithIconItemVs) {
            this.item = item

            // getText needs a Context, so the title view's own context resolves the item's text.
            titleView.text = item.text.getText(titleView.context)
            // A null textColor restores the title colour from the layout.
            item.textColor?.let { textColor ->
                titleView.setTextColor(titleView.context.color(textColor))
            } ?: titleView.setTextColor(defaultTitleColors)
            iconView.visible { item.icon != null }
            iconView.bindImageValue(item.icon)
            // Selection is shown through the activated state of both the icon and the whole row.
            iconView.isActivated = item.selected
            countView.bindTextValue(item.count)

            itemView.isActivated = item.selected
        }
    }
}
