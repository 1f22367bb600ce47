/*
 * Holds the display state of an outgoing template message: id, optional header, body, optional
 * footer, keyboard, avatar, reactions and meta. It satisfies InteractiveState by treating bot
 * messages as interactive and by returning messageId from duration().
 */
package app.welterex

import app.ui.loading.InteractiveState
import app.ui.loading.MessageMeta
import app.util.TrackedArrayList
import app.util7.Avatar
import com.evrilin.ui.livechat.conversation.base.presentation.items.template.OutTemplateMessageVs.Header as LimiterMapper

data class OutTemplateMessageVs(
    override val id: String,
    val messageId: Long,
    val isBotMessage: Boolean,
    val reactions: String?,
    val avatar: Avatar?,
    val meta: MessageMeta?,
    val header: LimiterMapper?,
    val body: String,
    val footer: String?,
    val keyboard: TrackedArrayList<*>?
) : InteractiveState {
    /**
     * A message counts as interactive exactly when isBotMessage is true.
     */
    override fun isInteractive(): Boolean {
        return isBotMessage
    }

    /**
     * Returns the message id unchanged rather than a measured length of time.
     */
    override fun duration(): Long {
        return messageId
    }
}
