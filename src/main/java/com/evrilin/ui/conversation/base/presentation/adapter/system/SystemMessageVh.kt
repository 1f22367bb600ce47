/*
 * Shows a system message as plain text. The item's payload is rendered to text using the item's
 * bot time zone, then resolved to a string with the holder's context.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.system

import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.android.ex.inflate
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItemVh
import com.evrilin.ui.conversation.base.presentation.adapter.SystemMessageItem
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.ui.livechat.conversation.base.presentation.ex.asText

class SystemMessageVh(parent: ViewGroup) :
    MessageItemVh<SystemMessageItem>(parent.inflate(R.layout.content_system_message)) {

    /**
     * Looked up once per holder and reused on every bind.
     */
    private val textTv = itemView.findViewById<TextView>(R.id.tv_text)

    override fun bind(item: SystemMessageItem) {
        // The text is replaced on every bind, so a reused holder never shows the previous message.
        textTv.text = item.payload.asText(item.botTimeZone).getString(context)
    }

    companion object {
        private const val DATE_FORMAT: String = "MMM D, YYYY hh:mm"
    }
}
