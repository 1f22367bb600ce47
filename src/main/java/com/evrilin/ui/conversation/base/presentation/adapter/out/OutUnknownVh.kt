/*
 * Renders an outgoing message by showing a formatted notice in place of its content. The bubble
 * gets the same sender-based styling as the question and text holders, and the text shows the
 * message_unsupported string formatted with the payload's type. Styling comes first and the text
 * last, in one doBind pass.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.out

import android.view.ViewGroup
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.str
import com.evrilin.android.ex.withTint
import com.evrilin.domain.entity.isBot
import com.evrilin.ui.conversation.base.presentation.adapter.OutUnknownMessageItem
import com.evrilin.ui.conversation.base.presentation.widget.OutMessageView

class OutUnknownVh(
    parent: ViewGroup,
    onAvatarClicked: (MessageState) -> Unit
) : OutPayloadVh<OutUnknownMessageItem>(parent, R.layout.layout_message_out, onAvatarClicked) {

    private val contentView: OutMessageView = itemView.findViewById(R.id.content_out_message)

    override fun doBind(item: OutUnknownMessageItem) {
        // Bot senders get the secondary tint and dark text with the delivery indicator hidden;
        // others get the brand tint, white text and an indicator driven by delivery status.
        if (item.sender.isBot) {
            contentView.run {
                background?.let { background = it.withTint(color(R.color.ds_text_secondary)) }
                textTv.run {
                    setTextColor(context.color(R.color.ds_text_primary))
                    setLinkTextColor(context.color(R.color.ds_fill_brand_default))
                }
                indicatorIv.gone()
                timeTv.setTextColor(timeTv.context.color(R.color.ds_text_tertiary))
            }
        } else {
            contentView.run {
                background?.let { background = it.withTint(color(R.color.ds_fill_brand_default)) }
                textTv.run {
                    setTextColor(context.color(com.evrilin.design.R.color.white))
                    setLinkTextColor(context.color(com.evrilin.design.R.color.white))
                }
                bindIndicator(indicatorIv, item.deliveryStatus)
                timeTv.setTextColor(timeTv.context.color(com.evrilin.design.R.color.secondary_color_on_primary))
            }
        }

        // Only the payload's type reaches the screen, as the argument of the message_unsupported
        // format string; no payload content is shown.
        contentView.textTv.text = context.str(R.string.message_unsupported, item.payload.type)
    }
}
