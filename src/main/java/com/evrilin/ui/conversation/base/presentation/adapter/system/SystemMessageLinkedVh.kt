/*
 * Shows a system message as a tappable link. Binding stores the item's subscriber id in the link
 * view's tag, and a tap reads it back and passes it to the callback.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.system

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.android.ex.inflate
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItemVh
import com.evrilin.ui.conversation.base.presentation.adapter.SystemMessageLinkedItem

class SystemMessageLinkedVh(
    parent: ViewGroup,
    private val onMessageClicked: (String) -> Unit
) : MessageItemVh<SystemMessageLinkedItem>(parent.inflate(R.layout.content_system_message_link)),
    View.OnClickListener {

    private val linkTv = itemView.findViewById<TextView>(R.id.tv_link)

    init {
        // The listener is registered once per holder, not on each bind.
        linkTv.setOnClickListener(this)
    }

    override fun bind(item: SystemMessageLinkedItem) {
        linkTv.tag = item.payload.subscriberId
    }

    /**
     * The tag always holds the last bound item's id, so a recycled holder reports its current
     * item. A missing or non-String tag makes the tap do nothing.
     */
    override fun onClick(view: View) {
        (view.tag as? String)?.let { onMessageClicked.invoke(it) }
    }
}
