/*
 * View state for an outgoing file message. It counts as interactive only when it is a bot message,
 * and duration() returns messageId.
 */
package ui.filemessage

import app.util7.Avatar
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileVs
import app.ui.loading.InteractiveState
import app.ui.loading.MessageMeta

internal data class OutFileMessageVs(
    override val id: String,
    val messageId: Long,
    val isBotMessage: Boolean,
    val reactions: String?,
    val meta: MessageMeta?,
    val avatar: Avatar?,
    val fileState: FileVs,
    val isNote: Boolean,
    val isObservable: Boolean,
) : InteractiveState {

    override fun isInteractive(): Boolean = isBotMessage

    override fun duration(): Long = messageId
}
