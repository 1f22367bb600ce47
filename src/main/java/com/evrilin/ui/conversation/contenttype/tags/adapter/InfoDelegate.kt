/*
 * Supplies the list row that shows the fixed message tag info text, created through the delegate
 * adapter for InfoItemVs items. The text is set once when the holder is built, not per bound item,
 * because it comes only from a string resource. The resource is parsed as compact HTML and then
 * passed to linkifyHtml.
 */
package com.evrilin.ui.conversation.contenttype.tags.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.getSystemService
import androidx.core.text.HtmlCompat
import com.evrilin.R
import com.evrilin.ex.linkifyHtml
import com.evrilin.ui.conversation.contenttype.tags.vs.InfoItemVs
import com.evrilin.widget.adapter.ItemDelegate
import com.evrilin.widget.adapter.ItemViewHolder

internal class InfoDelegate : ItemDelegate<InfoItemVs, InfoDelegate.Vh> {

    override fun type() = InfoItemVs::class.java

    override fun createHolder(parent: ViewGroup): InfoDelegate.Vh {
        // The `!!` throws if the context returns no LayoutInflater. Passing false for attach lets
        // the adapter add the view itself.
        val inflater = parent.context.getSystemService<LayoutInflater>()!!
        return Vh(inflater.inflate(R.layout.item_content_type_info, parent, false))
    }

    class Vh(itemView: View) : ItemViewHolder(itemView) {
        init {
            val tvInfo = itemView.findViewById<TextView>(R.id.tv_info)
            val message = tvInfo.resources.getString(R.string.conversation_fb_message_tag_info_message)
            val htmlMessage = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)
            tvInfo.linkifyHtml(htmlMessage)
        }
    }
}
