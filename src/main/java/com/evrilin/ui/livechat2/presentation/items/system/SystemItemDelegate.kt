/*
 * Renders system messages in a delegate-driven chat list. The delegate inflates the row layout,
 * gives each new holder the shared callbacks, and binds by passing the item to the holder. The
 * holder stores the last bound item, so click listeners set once at creation report whichever row
 * it currently shows.
 */
package com.evrilin.ui.livechat2.presentation.items.system

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.visible
import com.evrilin.design.value.bindTextValue

class SystemItemDelegate(
    private val callbacks: SystemMessageCallbacks? = null,
) : ItemDelegate<SystemItemVs, SystemItemDelegate.Vh> {

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(parent.inflate(R.layout.item_message_system, false), callbacks)
    }

    override fun bindHolder(position: Int, item: SystemItemVs, holder: Vh) {
        holder.bind(item)
    }

    override fun type(): Class<SystemItemVs> {
        return SystemItemVs::class.java
    }

    class Vh(
        itemView: View,
        private val callbacks: SystemMessageCallbacks? = null
    ) : ItemViewHolder(itemView) {

        private val textView = itemView.findViewById<TextView>(R.id.tv_text)
        private val errorIcon = itemView.findViewById<ImageView>(R.id.iv_error)
        private val progressView = itemView.findViewById<ProgressBar>(R.id.pb_progress)
        /**
         * Stays null until the first bind, so a click that arrives before then does nothing.
         */
        private var item: SystemItemVs? = null

        init {
            // The listeners read the mutable field instead of capturing an item, so they keep
            // working after the holder is recycled.
            textView.setOnClickListener {
                item?.let { callbacks?.onMessageClicked?.invoke(it) }
            }
            errorIcon.setOnClickListener {
                item?.let { callbacks?.onErrorClicked?.invoke(it) }
            }
        }

        fun bind(item: SystemItemVs) {
            this.item = item
            textView.bindTextValue(item.text)
            errorIcon.visible { item.showError }
            progressView.visible { item.showLoader }
            // The icon is clickable only while showError is set, so the error callback fires only
            // for rows flagged as errors.
            errorIcon.isClickable = item.showError
        }
    }
}
