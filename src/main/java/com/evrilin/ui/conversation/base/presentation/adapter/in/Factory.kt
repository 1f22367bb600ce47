/*
 * Inflates the shared incoming-message container, then inflates the given layout into it and adds
 * that layout as the container's child.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.`in`

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.evrilin.R
import com.evrilin.android.ex.inflate

fun inMessageViewFactory(
    parent: ViewGroup,
    @LayoutRes layoutResId: Int
): View = parent.inflate<ViewGroup>(R.layout.content_incoming_message).apply {
    inflate<View>(layoutResId).also(::addView)
}
