/*
 * View state for an outgoing location message. It meets InteractiveState by reporting isBotMessage
 * as isInteractive and messageId as duration.
 */
package app.conversation.outlocation

import app.util7.Avatar
import app.ui.loading.InteractiveState
import app.ui.loading.MessageMeta
import location.LocationVs

data class OutLocationMessageVs(
    override val id: String,
    val reactions: String?,
    val meta: MessageMeta?,
    val messageId: Long,
    val isBotMessage: Boolean,
    val avatar: Avatar?,
    val location: LocationVs,
): InteractiveState {

    override val isInteractive: Boolean
        get() = isBotMessage

    override val duration: Long
        get() = messageId
}
