/*
 * Binds conversation starter rows in a delegation-based list. The delegate reports the item class
 * it handles, inflates the row layout into a holder that shares the click callbacks, and forwards
 * each bind to that holder. The holder keeps the last bound item, so its single click listener,
 * set once at creation, reports whichever item the recycled view shows at that moment.
 */
package com.evrilin.ui.automations.starters.base.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue
import com.evrilin.ui.automations.starters.base.presentation.vs.ConversationStarterItemVs

class ConversationStarterDelegate(
    private val callbacks: ConversationStarterItemCallbacks,
) :
    ItemDelegate<ConversationStarterItemVs, ConversationStarterDelegate.Vh> {
    override fun type(): Class<ConversationStarterItemVs> {
        return ConversationStarterItemVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_conversation_starter), callbacks)
    }

    override fun bindHolder(position: Int, item: ConversationStarterItemVs, holder: Vh) {
        holder.bind(item)
    }

    class Vh(
        itemView: View,
        private val callbacks: ConversationStarterItemCallbacks,
    ) : ItemViewHolder(itemView) {

        /**
         * Null until the first bind, so a click that arrives before any item is bound is ignored.
         */
        private var item: ConversationStarterItemVs? = null

        private val iconView = itemView.findViewById<ImageView>(R.id.iv_icon)
        private val titleTv = itemView.findViewById<TextView>(R.id.tv_title)
        private val counterTv = itemView.findViewById<TextView>(R.id.tv_counter)

        init {
            // Set once per holder rather than on every bind, so a recycled view never stacks
            // listeners.
            itemView.setOnClickListener {
                val currentItem = item ?: return@setOnClickListener
                // onClicked is optional; when it is null the click does nothing.
                callbacks.onClicked?.invoke(currentItem)
            }
        }

        fun bind(item: ConversationStarterItemVs) {
            // Stored before the views are filled so that later clicks report this item and not the
            // previous one.
            this.item = item
            iconView.bindImageValue(item.icon)
            titleTv.bindTextValue(item.title)
            counterTv.bindTextValue(item.counter)
        }
    }
}
