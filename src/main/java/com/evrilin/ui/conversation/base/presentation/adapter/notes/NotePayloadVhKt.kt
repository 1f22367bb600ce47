/*
 * Builds the item view for note holders. It inflates the shared note frame and inserts the given
 * payload layout into the frame's payload ConstraintLayout, below the notes title. NotePayloadVh
 * calls this in its constructor, so the returned frame becomes the holder's itemView.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.notes

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.evrilin.R
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.inflate

internal fun ViewGroup.noteMessageViewFactory(layoutResId: Int): View {
    val itemView = inflate(R.layout.content_note_message) as ViewGroup
    val layout = itemView.findViewById<ConstraintLayout>(R.id.content_message_payload)
    val messageView = itemView.inflate<View>(layoutResId)
    // The payload wraps its content but is still held to its constraints, so a wide payload cannot
    // overflow the frame. A horizontalBias of 1 pushes a narrow payload to the end edge, and the
    // 8dp top margin separates it from the title.
    val params = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
        setMargins(0, layout.dip2px(8), 0, 0)
        constrainedHeight = true
        constrainedWidth = true
        horizontalBias = 1f
        topToBottom = R.id.tv_notes_title
        startToStart = ConstraintSet.PARENT_ID
        endToEnd = ConstraintSet.PARENT_ID
        bottomToBottom = ConstraintSet.PARENT_ID
    }
    layout.addView(messageView, params)
    return itemView
}
