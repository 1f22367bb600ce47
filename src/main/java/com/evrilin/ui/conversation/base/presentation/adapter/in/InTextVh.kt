/*
 * Shows an incoming text message with tappable links and a long-press copy menu. Binding stores
 * the text as a tag on the content view. The long-press handler reads that tag back, so copying
 * always returns the text of the currently bound item.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.`in`

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.ui.conversation.base.presentation.adapter.InTextMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.invoke
import com.evrilin.ui.conversation.base.presentation.adapter.showContextMenuForText
import com.evrilin.ui.conversation.base.presentation.widget.InMessageView
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class InTextVh(parent: ViewGroup, private val onCopyClicked: (String) -> Unit, private val onShortcutClicked: (Shortcut) -> Unit) : InPayloadVh<InTextMessageItem>(parent, R.layout.layout_message_in), View.OnLongClickListener {
    private val textTv: TextView = itemView.findViewById(R.id.tv_text)
    private val contentView: InMessageView = itemView.findViewById(R.id.content_text_with_time)
    /**
     * One movement method per holder, reused across binds; each link tap it catches is routed to
     * onShortcutClicked.
     */
    private val movementMethod = BetterLinkMovementMethod.newInstance()
        .setOnLinkClickListener { _, s -> onShortcutClicked(s) }

    init {
        textTv.setTextColor(textTv.context.color(R.color.colorPrimaryDark))
        timeTv.setTextColor(timeTv.context.color(R.color.colorPrimaryLight))
        contentView.setOnLongClickListener(this)
    }

    override fun doBind(item: InTextMessageItem) {
        textTv.text = item.payload.text
        contentView.linkify(movementMethod)
        contentView.setTag(R.id.tag_text, item.payload.text)
    }

    override fun onLongClick(view: View): Boolean {
        // Only the copy menu item acts: it passes the tagged text to onCopyClicked, and skips the
        // call if the tag is not a String.
        view.showContextMenuForText(R.menu.menu_copy, 2131100511) { item ->
            if (item.itemId == R.id.copy) {
                (view.getTag(R.id.tag_text) as? String)?.let(onCopyClicked)
            }
        }
        // Returning true consumes the long press, so no further long-click handling runs.
        return true
    }
}
