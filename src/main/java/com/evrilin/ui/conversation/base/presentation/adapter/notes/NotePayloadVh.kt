/*
 * Base holder for every note message. The constructor wraps the subclass's payload layout in the
 * shared note frame through noteMessageViewFactory. bind then fills the frame in a fixed order:
 * the subclass's doBind first, then the sender avatar chosen by delivery status, then the display
 * time. Subclasses restyle messageView and timeTv in their own init blocks, which run after these
 * fields are looked up here.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.notes

import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evrilin.R
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Sender
import com.evrilin.ex.loadAvatar
import com.evrilin.ui.conversation.base.presentation.adapter.ItemWithSender
import com.evrilin.ui.conversation.base.presentation.adapter.ItemWithTime
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItemVh

/**
 * T must provide the time, sender and message data, because bind reads displayTime, deliveryStatus
 * and sender from it.
 */
abstract class NotePayloadVh<T>(
    parent: ViewGroup,
    layoutResId: Int
) : MessageItemVh<T>(parent.noteMessageViewFactory(layoutResId)) where T : ItemWithTime, T : MessageItem, T : ItemWithSender {
    /**
     * The ConstraintLayout into which noteMessageViewFactory inserted the payload layout.
     */
    protected val messageView: View = itemView.findViewById(R.id.content_message_payload)
    protected val timeTv: TextView = itemView.findViewById(R.id.tv_time)
    private val avatarIv: ImageView = itemView.findViewById(R.id.iv_sender_avatar)

    override fun bind(item: T) {
        doBind(item)
        bindSender(item.deliveryStatus, item.sender)
        timeTv.text = item.displayTime
    }

    abstract fun doBind(item: T)

    /**
     * An ERROR status shows only a warning icon and passes no URL. Any other status, including
     * null, loads the sender's avatar URL, and a null sender passes a null URL.
     */
    private fun bindSender(deliveryStatus: Message.DeliveryStatus?, sender: Sender?) {
        when (deliveryStatus) {
            Message.DeliveryStatus.ERROR -> avatarIv.loadAvatar(placeholder = com.evrilin.design.R.drawable.ic_attention_red)

            else -> {
                avatarIv.loadAvatar(
                    url = sender?.avatarUrl,
                    placeholder = 2131231094,
                    emptyPlaceholder = com.evrilin.design.R.drawable.ic_bot_round
                )
            }
        }
    }
}
