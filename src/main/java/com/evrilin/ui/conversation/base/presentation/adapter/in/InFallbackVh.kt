/*
 * Shows an incoming fallback message as its title text. When the payload carries a URL, tapping
 * the text opens that link.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.`in`

import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.ui.conversation.base.presentation.adapter.InFallbackMessageItem
import com.evrilin.ex.openLink

class InFallbackVh(parent: ViewGroup) : InPayloadVh<InFallbackMessageItem>(parent, R.layout.layout_message_in) {
    private val textTv: TextView = itemView.findViewById(R.id.tv_text)

    init {
        textTv.setTextColor(textTv.context.color(com.evrilin.design.R.color.color_primary))
        timeTv.setTextColor(timeTv.context.color(R.color.colorPrimaryLight))
    }

    override fun doBind(item: InFallbackMessageItem) {
        textTv.text = item.payload.title
        // The listener is cleared when there is no URL because holders are reused, so a previous
        // item's link must not stay tappable.
        if (item.payload.url != null) textTv.setOnClickListener { it.context.openLink(item.payload.url) }
        else textTv.setOnClickListener(null)
    }
}
