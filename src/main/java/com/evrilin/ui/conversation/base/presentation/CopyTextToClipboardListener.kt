/*
 * Copies the given string to the system clipboard as plain text, using the recycler view's context
 * for the clip label and the clipboard service.
 */
package com.evrilin.ui.conversation.base.presentation

import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.android.ex.txt

private class CopyTextToClipboardListener(
    private val recyclerView: RecyclerView,
) : (String) -> Unit {

    override fun invoke(text: String) {
        val clipData = ClipData.newPlainText(recyclerView.txt(R.string.text_message), text)

        // The double-bang throws if no clipboard service is returned for this context.
        ContextCompat.getSystemService(recyclerView.context, ClipboardManager::class.java)!!
            .setPrimaryClip(clipData)
    }
}
