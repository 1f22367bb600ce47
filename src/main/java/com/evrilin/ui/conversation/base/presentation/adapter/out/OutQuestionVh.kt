/*
 * Renders an outgoing question message in the shared out-message layout. doBind first styles the
 * bubble by sender: bot messages get a secondary tint, dark text and a hidden delivery indicator,
 * while other senders get the brand tint, white text and an indicator fed by the item's delivery
 * status. The question text is set last, after the styling branch.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.out

import android.view.ViewGroup
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.withTint
import com.evrilin.domain.entity.isBot
import com.evrilin.ui.conversation.base.presentation.adapter.OutQuestionMessageItem
import com.evrilin.ui.conversation.base.presentation.widget.OutMessageView

class OutQuestionVh(
    parent: ViewGroup,
    onAvatarClicked: (MessageState) -> Unit
) : OutPayloadVh<OutQuestionMessageItem>(parent, R.layout.layout_message_out, onAvatarClicked) {

    private val contentView: OutMessageView = itemView.findViewById(R.id.content_out_message)

    override fun doBind(item: OutQuestionMessageItem) {
        // Both branches set the same colours, so a reused view keeps none from an item of the
        // other sender kind.
        if (item.sender.isBot) {
            contentView.run {
                // The tint is applied only when the view has a background; a view without one is
                // left as is.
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

        contentView.run {
            textTv.text = item.payload.text
        }
    }
}
