/*
 * Shows an incoming audio message as a text notice in the standard incoming text layout instead of
 * playable content.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.`in`

import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.str
import com.evrilin.android.ex.txt
import com.evrilin.ui.conversation.base.presentation.adapter.InAudioMessageItem

class InAudioVh(itemView: ViewGroup) : InPayloadVh<InAudioMessageItem>(itemView, R.layout.layout_message_in) {
    private val textTv: TextView = this.itemView.findViewById(R.id.tv_text)

    init {
        textTv.setTextColor(textTv.context.color(R.color.colorPrimaryDark))
        timeTv.setTextColor(timeTv.context.color(R.color.colorPrimaryLight))
    }

    override fun doBind(item: InAudioMessageItem) {
        // Nothing is played here; the audio label string is formatted into the shared
        // unsupported-message string.
        textTv.text = context.str(R.string.message_unsupported, context.txt(R.string.message_label_audio))
    }
}
