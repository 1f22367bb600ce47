/*
 * Renders an outgoing file message as a bubble that shows only an "unsupported" notice built from
 * the file label, never the file itself. The base class calls doBind, which recolors the bubble,
 * text, links and time in one of two looks chosen by whether the sender is a bot and sets the
 * delivery indicator; the base class then binds avatar and time.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.out

import android.view.ViewGroup
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.str
import com.evrilin.android.ex.txt
import com.evrilin.android.ex.withTint
import com.evrilin.domain.entity.isBot
import com.evrilin.ui.conversation.base.presentation.adapter.OutFileMessageItem
import com.evrilin.ui.conversation.base.presentation.widget.OutMessageView

internal class OutFileVh(
        parent: ViewGroup,
        onAvatarClicked: (MessageState) -> Unit
) : OutPayloadVh<OutFileMessageItem>(parent, R.layout.layout_message_out, onAvatarClicked) {

    /**
     * The bubble from the shared outgoing layout; its textTv and indicatorIv are reused here.
     */
    private val contentView = itemView.findViewById<OutMessageView>(R.id.content_out_message)

    override fun doBind(item: OutFileMessageItem) {
        // Both branches set every color explicitly, so a holder reused for the other kind of
        // sender does not keep the previous look.
        if (item.sender.isBot) {
            contentView.apply {
                val bgColor = color(2131100511)
                val bg = background
                // The background is re-tinted only when one exists; a bubble without a background
                // keeps none.
                if (bg != null) background = bg.withTint(bgColor)
            }

            contentView.textTv.apply {
                val textColor = context.color(2131100516)
                setTextColor(textColor)
                val linkColor = context.color(2131099692)
                setLinkTextColor(linkColor)
            }
            // Bot messages show no delivery ticks, whatever their status.
            contentView.indicatorIv.gone()

            timeTv.apply {
                val textColor = context.color(2131100513)
                setTextColor(textColor)
            }
        } else {
            contentView.apply {
                val bgColor = color(2131099692)
                val bg = background
                if (bg != null) background = bg.withTint(bgColor)
            }

            contentView.textTv.apply {
                val textColor = context.color(com.evrilin.design.R.color.white)
                setTextColor(textColor)
                val linkColor = context.color(com.evrilin.design.R.color.white)
                setLinkTextColor(linkColor)
            }
            bindIndicator(contentView.indicatorIv, item.deliveryStatus)

            timeTv.apply {
                val textColor = context.color(com.evrilin.design.R.color.secondary_color_on_primary)
                setTextColor(textColor)
            }
        }

        // Set after both branches, so bots and people get the same notice text.
        contentView.textTv.text = context.str(R.string.message_unsupported, context.txt(R.string.message_label_file))
    }
}
