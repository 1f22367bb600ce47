/*
 * Renders an outgoing text message with clickable links, up to three keyboard buttons and a
 * long-press copy menu. doBind styles the bubble by sender kind, then fills title and text, turns
 * on link handling and binds the payload keyboard to the buttons. Sender and text are stored as
 * view tags during binding, because onLongClick receives only the view and reads them back to pick
 * the menu colour and the text to copy.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.out

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.withTint
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.domain.entity.Sender
import com.evrilin.domain.entity.isBot
import com.evrilin.ui.conversation.base.presentation.adapter.OutTextMessageItem
import com.evrilin.ui.conversation.base.presentation.adapter.bind
import com.evrilin.ui.conversation.base.presentation.adapter.invoke
import com.evrilin.ui.conversation.base.presentation.adapter.showContextMenuForText
import com.evrilin.ui.conversation.base.presentation.widget.OutMessageView
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class OutTextVh(
    parent: ViewGroup,
    private val onCopyClicked: (String) -> Unit,
    private val onShortcutClicked: (Shortcut) -> Unit,
    onAvatarClicked: (MessageState) -> Unit
) : OutPayloadVh<OutTextMessageItem>(parent, R.layout.layout_message_out, onAvatarClicked),
    View.OnLongClickListener {

    private val contentView: OutMessageView = itemView.findViewById(R.id.content_out_message)
    /**
     * A fixed three-slot array; the keyboard of each payload is bound onto these same views.
     */
    private val buttons: Array<TextView> = arrayOf(contentView.btn1, contentView.btn2, contentView.btn3)

    /**
     * Created once per holder and reused on every bind; the url of a tapped link is passed to
     * onShortcutClicked.
     */
    private val movementMethod: BetterLinkMovementMethod = BetterLinkMovementMethod.newInstance()
        .setOnLinkClickListener { _, url -> onShortcutClicked(url) }

    init {
        // Registered once here rather than in doBind, since the handler reads per-item data from
        // tags.
        contentView.setOnLongClickListener(this)
    }

    override fun doBind(item: OutTextMessageItem) {
        if (item.sender.isBot) {
            contentView.run {
                background?.let { background = it.withTint(color(R.color.ds_text_secondary)) }
                // Set in both branches, so the tag matches the current item; onLongClick depends
                // on it.
                setTag(R.id.tag_sender, item.sender)
                textTv.run {
                    setTextColor(context.color(R.color.ds_text_primary))
                    setLinkTextColor(context.color(R.color.ds_fill_brand_default))
                }
                indicatorIv.gone()
                timeTv.setTextColor(timeTv.context.color(R.color.ds_text_tertiary))
            }
        } else {
            contentView.run {
                background?.let { background = it.withTint(color(R.color.ds_fill_brand_default)) }
                setTag(R.id.tag_sender, item.sender)
                textTv.run {
                    setTextColor(context.color(com.evrilin.design.R.color.white))
                    setLinkTextColor(context.color(com.evrilin.design.R.color.white))
                }
                bindIndicator(indicatorIv, item.deliveryStatus)
                timeTv.setTextColor(timeTv.context.color(com.evrilin.design.R.color.secondary_color_on_primary))
            }
        }

        contentView.run {
            titleTv.text = context.getString(R.string.just_title_ex)
            textTv.text = item.payload.text
            // Runs after the new text is set, handing link taps to movementMethod.
            linkify(movementMethod)
            setTag(R.id.tag_text, item.payload.text)
        }

        buttons.bind(item.payload.keyboard)
    }

    override fun onLongClick(view: View): Boolean {
        val sender = view.getTag(R.id.tag_sender)
        // The menu colour follows the stored sender; a tag of any other type ends the handler with
        // true and shows no menu.
        @ColorRes val color = if (sender is Sender? && sender.isBot) {
            R.color.ds_text_tertiary
        } else if (sender is Sender? && !sender.isBot) {
            R.color.secondary_color_on_surface_secondary
        } else {
            return true
        }

        view.showContextMenuForText(R.menu.menu_copy, color) { item ->
            when (item.itemId) {
                // Only the copy item is handled; a missing or non-String text tag copies nothing.
                R.id.copy -> (view.getTag(R.id.tag_text) as? String)?.let(onCopyClicked)
            }
        }

        // Returning true marks the long press as consumed.
        return true
    }
}
