/*
 * Builds the carousel item view by inflating the outgoing-cards wrapper and then the given inner
 * layout. The inner layout goes into the wrapper's content_message_cards FrameLayout, wrapped to
 * its content and pinned to the end edge. The outer wrapper is returned, not the inner layout.
 */
@file:JvmName("OutCardsVhKt")

package com.evrilin.ui.conversation.base.presentation.adapter.out

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.evrilin.R
import com.evrilin.android.ex.*

fun outMessageCardsViewFactory(
    parent: ViewGroup, layoutResId: Int = R.layout.layout_message_out_cards,
): View {
    val content = parent.inflate(R.layout.content_outgoing_message_cards) as ViewGroup
    val cardsLayout: FrameLayout = content.findViewById(R.id.content_message_cards)
    val view = content.inflate<View>(layoutResId)
    val lp = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
        gravity = Gravity.END
    }
    cardsLayout.addView(view, lp)
    return content
}
