/*
 * Shows an incoming video message as one line of text saying that videos are not supported,
 * instead of any player or preview. The colors of the text and the time are set once, when the
 * holder is built.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.`in`

import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.str
import com.evrilin.android.ex.txt
import com.evrilin.ui.conversation.base.presentation.adapter.InVideoMessageItem

class InVideoVh(itemView: ViewGroup) : InPayloadVh<InVideoMessageItem>(itemView, R.layout.layout_message_in) {
    private val textTv: TextView = this.itemView.findViewById(R.id.tv_text)

    init {
        textTv.setTextColor(textTv.context.color(2131100516))
        timeTv.setTextColor(timeTv.context.color(2131100513))
    }

    /**
     * Reads nothing from the item: every video message gets the same unsupported text, with the
     * video label formatted into it.
     */
    override fun doBind(item: InVideoMessageItem) {
        textTv.text = context.str(R.string.message_unsupported, context.txt(R.string.message_label_video))
    }
}
