/*
 * Renders an outgoing single-card message as a plain text bubble saying that cards are
 * unsupported, instead of drawing the card. All styling is applied once in init, when the holder
 * is created, so doBind only has to replace the text on each bind. The base OutPayloadVh receives
 * the layout and the avatar callback.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.out

import android.view.ViewGroup
import com.evrilin.R
import com.evrilin.android.ex.*
import com.evrilin.ui.conversation.base.presentation.adapter.OutCardMessageItem
import com.evrilin.ui.conversation.base.presentation.widget.OutMessageView

class OutCardVh(
    parent: ViewGroup,
    onAvatarClicked: AvatarCallback,
) : OutPayloadVh<OutCardMessageItem>(parent, R.layout.layout_message_out, onAvatarClicked) {

    private val contentView: OutMessageView = itemView.findViewById(R.id.content_out_message)

    init {
        // The background is tinted only if one is set; with no drawable it stays null.
        val bgColor = contentView.color(2131100511)
        contentView.background = contentView.background?.withTint(bgColor)
        contentView.textTv.apply {
            setTextColor(context.color(2131100516))
            setLinkTextColor(context.color(2131099692))
        }
        contentView.indicatorIv.gone()
        timeTv.setTextColor(timeTv.context.color(2131100513))
    }

    override fun doBind(item: OutCardMessageItem) {
        contentView.textTv.text =
            context.str(R.string.message_unsupported, context.txt(R.string.message_label_card))
    }
}
