/*
 * Adapter delegate that inflates and binds rows for TextWithActionItemVs items. createHolder
 * builds each Vh with the shared callbacks, and bindHolder passes the item to Vh.bind, which
 * stores it and refreshes the views. Click listeners are attached once per holder and read the
 * stored item when clicked, so a recycled holder reports whichever item was bound last.
 */
package com.evrilin.common.presentation.textwithaction

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.progressbutton.ProgressButton
import com.evrilin.common.presentation.progressbutton.bindViewState
import com.evrilin.design.ex.avatarRequestOptions
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue
import com.evrilin.kotlin.ex.fastLazy

class TextWithActionItemDelegate(
    private val callbacks: TextWithActionItemCallbacks,
) : ItemDelegate<TextWithActionItemVs, TextWithActionItemDelegate.Vh> {

    override fun type() = TextWithActionItemVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_text_with_action), callbacks)
    }

    override fun bindHolder(position: Int, item: TextWithActionItemVs, holder: Vh) {
        holder.bind(item)
    }


    class Vh(
        itemView: View,
        callbacks: TextWithActionItemCallbacks,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set on every bind and null until the first one, so clicks before any bind are ignored.
         */
        private var item: TextWithActionItemVs? = null

        private val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val subtitleView: TextView = itemView.findViewById(R.id.tv_subtitle)
        private val actionButton: ProgressButton = itemView.findViewById(R.id.pb_action)
        private val iconRightView: ImageView = itemView.findViewById(R.id.iv_icon_right)

        /**
         * Created on first use, so a holder whose items are never clickable never builds it.
         */
        private val itemClickListener by fastLazy {
            View.OnClickListener {
                item?.let { callbacks.onItemClicked?.invoke(it) }
            }
        }

        init {
            actionButton.setOnClickListener {
                item?.let { callbacks.onActionClicked?.invoke(it) }
            }
        }

        fun bind(item: TextWithActionItemVs) {
            this.item = item

            itemView.isEnabled = item.enabled
            itemView.isClickable = item.clickable
            // isClickable is set first and the listener is only added when clickable, because
            // setOnClickListener would make the view clickable again.
            if (item.clickable) {
                itemView.setOnClickListener(itemClickListener)
            }

            iconView.bindImageValue(item.icon, true) { avatarRequestOptions(itemView.context) }
            actionButton.visible { item.action != null }
            // When action is null the button is only hidden and keeps the state from its previous
            // bind.
            item.action?.let { actionButton.bindViewState(it) }
            titleView.bindTextValue(item.title)
            subtitleView.bindTextValue(item.subtitle)
            iconRightView.bindImageValue(item.iconRight, true)
        }
    }
}
