/*
 * Binds a header bubble whose layout root is expected to be a single TextView. createHolder
 * inflates item_bubble_header, and bind sets the item's title on that root view through
 * bindTextValue.
 */
package com.evrilin.ui.stories.pages.presentation.page.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.adapter.ItemDelegate
import com.evrilin.adapter.ItemViewHolder
import com.evrilin.android.ex.inflate
import com.evrilin.design.value.bindTextValue
import com.evrilin.ui.stories.pages.presentation.page.vs.StoryBubbleVs

internal class HeaderBubbleDelegate : ItemDelegate<StoryBubbleVs.Header, HeaderBubbleDelegate.Vh> {

    override fun type(): Class<StoryBubbleVs.Header> = StoryBubbleVs.Header::class.java

    override fun createHolder(parent: ViewGroup): Vh =
        Vh(parent.inflate(R.layout.item_bubble_header))

    override fun bindHolder(position: Int, item: StoryBubbleVs.Header, holder: Vh) {
        holder.bind(item)
    }

    class Vh(itemView: View) : ItemViewHolder(itemView) {

        /**
         * Null when the inflated root is not a TextView; bind then leaves the view untouched.
         */
        private val textView = itemView as? TextView

        fun bind(item: StoryBubbleVs.Header) {
            textView?.bindTextValue(item.title)
        }
    }
}
