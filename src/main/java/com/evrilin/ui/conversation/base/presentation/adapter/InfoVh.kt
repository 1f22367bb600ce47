/*
 * Binds an InfoItem to the info message layout. bind tints the content background with the style's
 * background colour and sets the main text and its colour. It then fills the description either as
 * plain text or as HTML-parsed, linkified content with its own link colour.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.withTint
import com.evrilin.ex.linkifyHtml
import com.evrilin.widget.bindTo
import com.evrilin.widget.viewBinder

internal class InfoVh(parent: ViewGroup) :
    MessageItemVh<InfoItem>(parent.inflate(R.layout.content_info_message)) {

    private val contentView: View =
        itemView.findViewById(R.id.content_info_message)
    private val textTv: TextView =
        itemView.findViewById(R.id.tv_text)
    internal val descriptionTv: TextView =
        itemView.findViewById(R.id.tv_description)

    override fun bind(item: InfoItem) {
        contentView.run {
            // Only an existing background is replaced by a tinted copy; a view with no background
            // stays untinted.
            color(item.style.bgColor)
                .let { tint -> background?.let { background = it.withTint(tint) } }
        }
        textTv.bindTo(viewBinder {
            text = item.text
            setTextColor(context.color(item.style.textColor))
        })
        // The condition given to viewBinder is whether a description exists.
        descriptionTv.bindTo(viewBinder({ item.description != null }) {
            setTextColor(context.color(item.style.textColor))
            when (val description = item.description) {
                is InfoItem.TextType.SimpleText ->
                    descriptionTv.text = description.text
                is InfoItem.TextType.Link -> {
                    // A missing click handler is replaced by a no-op lambda, so linkifyHtml always
                    // receives one.
                    descriptionTv.linkifyHtml(
                        HtmlCompat.fromHtml(description.link, HtmlCompat.FROM_HTML_MODE_COMPACT),
                        true,
                        description.click ?: {}
                    )
                    setLinkTextColor(context.color(description.linkColor))
                }
                null -> Unit
            }
        })
    }
}
