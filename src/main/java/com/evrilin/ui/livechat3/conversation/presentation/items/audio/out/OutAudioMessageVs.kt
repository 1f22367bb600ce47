/*
 * Holds the fixed display state of one Out audio message item, which carries the same payload and
 * status fields as the In variant plus the bot flag and avatar required by OutLiveChatMessageVs.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.audio.out

import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.OutLiveChatMessageVs

/**
 * isBotMessage and avatar have no defaults, so every caller must pass them, even if avatar is
 * null. Only reactions and meta fall back to null, and equality and copy cover all eight fields.
 */
data class OutAudioMessageVs(
    override val id: String,
    override val messageId: Long,
    override val isBotMessage: Boolean,
    override val avatar: MessageAvatarVs?,
    override val reactions: String? = null,
    override val meta: MessageMetaVs? = null,
    val payload: AudioPlaybackPayloadAction,
    val status: AudioStatus,
) : OutLiveChatMessageVs
