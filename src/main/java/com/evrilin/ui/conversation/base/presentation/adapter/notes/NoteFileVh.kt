/*
 * Shows an outgoing file note as italic text saying that files are not supported, inside the note
 * frame that NotePayloadVh builds. The init block removes the outgoing bubble's look and recolors
 * the text and the time. doBind sets only this text, because NotePayloadVh.bind fills in the
 * sender avatar and the time.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.notes

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.str
import com.evrilin.android.ex.txt
import com.evrilin.ui.conversation.base.presentation.adapter.OutFileNoteMessageItem

class NoteFileVh(
    itemView: ViewGroup
) : NotePayloadVh<OutFileNoteMessageItem>(itemView, R.layout.layout_message_out) {
    private val contentView: View = this.itemView.findViewById(R.id.content_out_message)
    private val textTv: TextView = this.itemView.findViewById(R.id.tv_text)

    init {
        // Removing the bubble's background and padding lets the text sit directly in the note
        // frame, instead of drawing a second bubble inside it.
        contentView.background = null
        contentView.setPadding(0, 0, 0, 0)

        textTv.setTextColor(textTv.context.color(2131100516))
        textTv.setTypeface(textTv.typeface, Typeface.ITALIC)
        timeTv.setTextColor(timeTv.context.color(com.evrilin.design.R.color.branded_yellow_400))
    }

    /**
     * The file payload is never read, so every file note shows the same text.
     */
    override fun doBind(item: OutFileNoteMessageItem) {
        textTv.text = context.str(R.string.message_unsupported, context.txt(R.string.message_label_file))
    }
}
