/*
 * Shows a text note as italic text placed directly in the note frame, with the outgoing bubble's
 * background and padding removed. The text and the time are recolored once in init, and each bind
 * copies the payload text unchanged.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.notes

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.ui.conversation.base.presentation.adapter.OutTextNoteMessageItem

class NoteTextVh(parent: ViewGroup) : NotePayloadVh<OutTextNoteMessageItem>(parent, R.layout.layout_message_out) {
    private val contentView: View = itemView.findViewById(R.id.content_out_message)
    private val textTv: TextView = itemView.findViewById(R.id.tv_text)

    init {
        // Without the bubble's background and padding, the text lines up with the note frame
        // instead of appearing as a nested bubble.
        contentView.background = null
        contentView.setPadding(0, 0, 0, 0)

        textTv.setTextColor(textTv.context.color(2131100516))
        textTv.setTypeface(textTv.typeface, Typeface.ITALIC)
        timeTv.setTextColor(timeTv.context.color(com.evrilin.design.R.color.branded_yellow_400))
    }

    override fun doBind(item: OutTextNoteMessageItem) {
        textTv.text = item.payload.text
    }
}
