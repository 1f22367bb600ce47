/*
 * Shows a warning row whose only behavior is a close icon that calls closeClick. No item data is
 * bound to the holder.
 */
package com.evrilin.ui.conversation.contenttype.tags.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.getSystemService

import com.evrilin.R
import com.evrilin.ui.conversation.contenttype.tags.vs.WarningItemVs
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

class WarningDelegate(
    private val closeClick: () -> Unit
) : ItemDelegate<WarningItemVs, WarningDelegate.Vh> {

    override fun type(): Class<WarningItemVs> = WarningItemVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        val itemView = parent.context.getSystemService<LayoutInflater>()!!
            .inflate(R.layout.item_content_type_warning, parent, false)
        return Vh(itemView, closeClick)
    }

    class Vh(itemView: View, val closeClick: () -> Unit) : ItemViewHolder(itemView) {

        init {
            // The listener is set once, when the holder is built, and the callback gets no item,
            // so every reused holder calls the same closeClick.
            itemView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                closeClick()
            }
        }
    }
}
