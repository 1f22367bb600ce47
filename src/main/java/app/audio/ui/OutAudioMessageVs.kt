/*
 * Immutable view state for an outgoing audio message: id, messageId and isBotMessage satisfy
 * InteractiveState, avatar, reactions and meta may each be null, and payload and status are
 * required.
 */
package app.audio.ui

import app.util7.Avatar
import app.message.MessageStatus
import app.ui.loading.InteractiveState
import app.ui.loading.MessageMeta
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioPlaybackPayloadAction

internal data class OutAudioMessageVs(
    override val id: String,
    override val messageId: Long,
    override val isBotMessage: Boolean,
    val avatar: Avatar?,
    val reactions: String?,
    val meta: MessageMeta?,
    val payload: AudioPlaybackPayloadAction,
    val status: MessageStatus,
) : InteractiveState
