/*
 * Base holder for outgoing messages, shared by the file, image and OTN request holders. The
 * subclass layout is wrapped in the common outgoing container. On bind, the holder records the
 * message id and status, lets the subclass fill its content through doBind, loads the sender
 * avatar and writes the display time. Avatar taps report the state saved by the latest bind, and
 * subclasses use bindIndicator to map delivery status to tick icons.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.out

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.evrilin.R
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Sender
import com.evrilin.ex.loadAvatar
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.visible
import com.evrilin.ui.conversation.base.presentation.adapter.ItemWithSender
import com.evrilin.ui.conversation.base.presentation.adapter.ItemWithTime
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItemVh

abstract class OutPayloadVh<T>(
        parent: ViewGroup,
        @LayoutRes layoutResId: Int,
        val onAvatarClicked: (MessageState) -> Unit
) : MessageItemVh<T>(outMessageViewFactory(parent, layoutResId)) where T : ItemWithTime, T : MessageItem, T : ItemWithSender {

    /**
     * Protected so subclasses can recolor the time; its text is written by bind after doBind.
     */
    protected val timeTv: TextView = itemView.findViewById(R.id.tv_time)
    private val avatarIv: ImageView = itemView.findViewById(R.id.iv_sender_avatar)

    /**
     * Null until the first bind, so avatar taps before that are ignored.
     */
    private var state: MessageState? = null

    init {
        avatarIv.setOnClickListener {
            state?.let(onAvatarClicked)
        }
    }

    override fun bind(item: T) {
        // Replaced on every bind, so a recycled holder reports the message it now shows; the item
        // id is widened to Long for Message.Id.
        this.state = with(item) { MessageState(Message.Id(id.toLong()), item.deliveryStatus) }
        doBind(item)
        bindSender(deliveryStatus = item.deliveryStatus, sender = item.sender)
        timeTv.text = item.displayTime
    }

    /**
     * A failed message shows an attention icon in place of the avatar; every other status loads
     * the sender's avatar URL, which is null when there is no sender.
     */
    private fun bindSender(deliveryStatus: Message.DeliveryStatus, sender: Sender?) {
        when (deliveryStatus) {
            Message.DeliveryStatus.ERROR -> {
                avatarIv.loadAvatar(placeholder = com.evrilin.design.R.drawable.ic_attention_red)
            }
            else -> {
                avatarIv.loadAvatar(
                        url = sender?.avatarUrl,
                        placeholder = 2131231094,
                        emptyPlaceholder = com.evrilin.design.R.drawable.ic_bot_round)
            }
        }
    }

    protected fun bindIndicator(indicator: ImageView, deliveryStatus: Message.DeliveryStatus) {
        // SENT shows one tick and READ shows two; ERROR, SENDING and UNSUPPORTED hide the icon;
        // any other status leaves the indicator as it was.
        when (deliveryStatus) {
            Message.DeliveryStatus.ERROR -> indicator.gone()
            Message.DeliveryStatus.SENDING -> indicator.gone()
            Message.DeliveryStatus.SENT -> {
                indicator.visible()
                indicator.setImageResource(com.evrilin.design.R.drawable.ic_tick)
            }
            Message.DeliveryStatus.READ -> {
                indicator.visible()
                indicator.setImageResource(com.evrilin.design.R.drawable.ic_duble_tick)
            }
            Message.DeliveryStatus.UNSUPPORTED -> indicator.gone()
            else -> Unit
        }
    }

    /**
     * Called by bind before the avatar and time are bound, so subclass content is set first.
     */
    abstract fun doBind(item: T)

}
