/*
 * Shows an incoming message of an unrecognized type as a notice that names that type.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.`in`

import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.str
import com.evrilin.ui.conversation.base.presentation.adapter.InUnknownMessageItem

class InUnknownVh(itemView: ViewGroup) : InPayloadVh<InUnknownMessageItem>(itemView, R.layout.layout_message_in) {
    private val textTv: TextView = this.itemView.findViewById(R.id.tv_text)

    init {
        textTv.setTextColor(textTv.context.color(R.color.colorPrimaryDark))
        timeTv.setTextColor(timeTv.context.color(R.color.colorPrimaryLight))
    }

    override fun doBind(item: InUnknownMessageItem) {
        // The payload's raw type value is formatted into the unsupported-message string, so the
        // user sees which type could not be shown.
        textTv.text = context.str(R.string.message_unsupported, item.payload.type)
    }
}
