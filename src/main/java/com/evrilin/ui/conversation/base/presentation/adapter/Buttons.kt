/*
 * Labels text views from keyboard entries by index and hides every view past the list's end, or
 * all of them when keyboard is null.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import android.widget.TextView
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.visible

fun Array<TextView>.bind(keyboard: List<String>?) {
    val size = keyboard?.size ?: 0
    forEachIndexed { i, textView ->
        if (i < size) {
            val button = keyboard?.get(i)
            // Blank entries hide their view as well.
            if (button.isNullOrEmpty()) {
                textView.gone()
            } else {
                textView.visible()
                textView.text = button
            }
        } else {
            textView.gone()
        }
    }
}
