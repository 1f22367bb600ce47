/*
 * Builds the view tree for outgoing message holders. The shared container is inflated, and the
 * holder's own layout is inflated and added to the container's inner ConstraintLayout beside the
 * avatar. The outer container is then returned as the item view.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.out

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrilin.R
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.inflate

// Inflates the outgoing message container and places the given content layout next to the sender avatar
internal fun outMessageViewFactory(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
    val container = parent.inflate(R.layout.content_outgoing_message) as ViewGroup
    val messageContentWithSender: ConstraintLayout = container.findViewById(R.id.content_message_with_sender)

    val messageContentView = container.inflate<View>(layoutResId)
    // Constrained between the parent's start and the avatar's start with a bias of 1, so short
    // content sits against the avatar with an 8 dp gap, while constrainedWidth keeps long content
    // inside that space.
    val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        marginEnd = messageContentWithSender.dip2px(8)
        constrainedWidth = true
        horizontalBias = 1f
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        endToStart = R.id.iv_sender_avatar
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }
    messageContentWithSender.addView(messageContentView, lp)
    // The outer container is returned, so holders find every view id by searching the whole tree.
    return container
}
