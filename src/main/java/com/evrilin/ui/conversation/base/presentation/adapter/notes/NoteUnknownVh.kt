/*
 * Shows a note whose payload type has no dedicated holder as italic text naming that type as
 * unsupported. The styling matches the other text-style notes: the bubble is removed and the text
 * and time colors are changed in init.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.notes

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.str
import com.evrilin.ui.conversation.base.presentation.adapter.OutUnknownNoteMessageItem

class NoteUnknownVh(
    itemView: ViewGroup
) : NotePayloadVh<OutUnknownNoteMessageItem>(itemView, R.layout.layout_message_out) {
    private val contentView: View = this.itemView.findViewById(R.id.content_out_message)
    private val textTv: TextView = this.itemView.findViewById(R.id.tv_text)

    init {
        contentView.background = null
        contentView.setPadding(0, 0, 0, 0)

        textTv.setTextColor(textTv.context.color(2131100516))
        textTv.setTypeface(textTv.typeface, Typeface.ITALIC)
        timeTv.setTextColor(timeTv.context.color(com.evrilin.design.R.color.branded_yellow_400))
    }

    override fun doBind(item: OutUnknownNoteMessageItem) {
        // The payload's own type string is formatted into the message, so the text names exactly
        // which type could not be shown.
        textTv.text = context.str(R.string.message_unsupported, item.payload.type)
    }
}
