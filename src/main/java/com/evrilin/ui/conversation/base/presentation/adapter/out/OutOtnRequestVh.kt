/*
 * Shows an outgoing OTN request as a bubble with a title, a description naming the page and one
 * button. The fixed parts are set once in init. doBind then recolors the bubble, text, links and
 * time for bot or non-bot senders, sets the delivery ticks and fills the title from the payload
 * text. The base class calls doBind from bind before it binds the avatar and time.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.out

import android.view.ViewGroup
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.str
import com.evrilin.android.ex.txt
import com.evrilin.android.ex.visible
import com.evrilin.android.ex.withTint
import com.evrilin.domain.entity.isBot
import com.evrilin.ui.conversation.base.presentation.adapter.OutOtnRequestMessageItem
import com.evrilin.ui.conversation.base.presentation.widget.OutMessageView

internal class OutOtnRequestVh(
        parent: ViewGroup,
        pageName: () -> String,
        onAvatarClicked: (MessageState) -> Unit
) : OutPayloadVh<OutOtnRequestMessageItem>(parent, R.layout.layout_message_out, onAvatarClicked) {

    private val contentView = itemView.findViewById<OutMessageView>(R.id.content_out_message)

    /**
     * Runs once per holder, not per bind: the description keeps the value pageName() returned when
     * the holder was created, and the title and button stay visible on every reuse.
     */
    init {
        contentView.apply {
            titleTv.visible()

            textTv.text = context.str(R.string.otn_message_description, pageName())

            btn1.apply {
                visible()
                // The button only gets its label here; no click listener is attached to it.
                text = txt(R.string.otn_message_btn_title)
            }
        }
    }

    override fun doBind(item: OutOtnRequestMessageItem) {
        // Colors are set in both branches so a holder reused for the other kind of sender does not
        // keep the previous look.
        if (item.sender.isBot) {
            contentView.apply {
                val bgColor = color(2131100511)
                val bg = background
                if (bg != null) background = bg.withTint(bgColor)
            }

            contentView.textTv.apply {
                val textColor = context.color(2131100516)
                setTextColor(textColor)
                val linkColor = context.color(2131099692)
                setLinkTextColor(linkColor)
            }
            // Bots show no delivery ticks.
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

        // The payload text is placed into the title string, while the description stays as init
        // set it.
        contentView.titleTv.text = context.str(R.string.otn_message_title, item.payload.text)
    }
}
