/*
 * Shows a paging action item as a single text button in a list and reports taps through the
 * supplied callbacks. The delegate matches items by the PagingActionVs class, inflates the item
 * layout for each new holder and hands binding to that holder. Each holder keeps the item it last
 * bound, so its one click listener, set once at creation, reports the current item. Binding first
 * resets the button's text color and typeface to the values captured from the layout, then applies
 * the item's optional style, so a reused holder does not carry over an earlier style.
 */
package com.evrilin.ui.page.conversations.list.presentation.vs.paging.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.evrilin.R
import com.evrilin.common.presentation.vs.toColorSL
import com.evrilin.ex.visible
import com.evrilin.widget.adapter.ItemDelegate

class PagingActionDelegate(private val callbacks: PagingActionCallbacks) :
    ItemDelegate<PagingActionVs, PagingActionDelegate.Vh> {

    override fun type(): Class<PagingActionVs> = PagingActionVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        val inflater = ContextCompat.getSystemService(parent.context, LayoutInflater::class.java)!!
        return Vh(inflater.inflate(R.layout.item_paging_action, parent, false), callbacks)
    }

    override fun bindHolder(position: Int, item: PagingActionVs, holder: Vh) = holder.bind(item)

    class Vh(itemView: View, private val callbacks: PagingActionCallbacks) : RecyclerView.ViewHolder(itemView) {
        private val actionButton: TextView
        private var item: PagingActionVs? = null

        init {
            actionButton = itemView.findViewById(R.id.action_btn)
            actionButton.setOnClickListener {
                // The item is null until the first bind, so a tap before then is ignored.
                item?.let { callbacks.onActionClick?.invoke(it) }
            }
        }

        // Property initializers run in declaration order, so this runs after init has already
        // assigned actionButton.
        private val defaultTextColors = actionButton.textColors
        private val defaultTypeface = actionButton.typeface

        fun bind(item: PagingActionVs) {
            this.item = item

            with(actionButton) {
                val actionText = item.action
                visible(false) { !actionText.getText(context).isNullOrEmpty() }
                text = actionText.getText(context)
                setTextColor(defaultTextColors)
                typeface = defaultTypeface
                actionText.style?.appearance?.let { TextViewCompat.setTextAppearance(this, it) }
                // An explicit color wins over a color state list. If neither is set, the text
                // color from the layout or the text appearance is kept.
                val textColor = item.action.style?.color?.toColorSL(context)
                    ?: item.action.style?.colorStateList?.getColorSL(context)
                textColor?.let { setTextColor(it) }
                item.action.style?.font?.let { typeface = ResourcesCompat.getFont(context, it) }
            }
        }
    }
}
