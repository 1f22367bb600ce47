/*
 * Holds the display state of an outgoing audio message: the fields shared by outgoing chat
 * messages, a bot flag and an optional avatar, plus an audio payload and a playback status.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation.items.out

import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioStatus
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.OutLiveChatMessageVs

/**
 * Unlike InAudioMessageVs, this class requires isBotMessage and avatar, and avatar may still be
 * null. It lists only OutLiveChatMessageVs as a supertype. Equality covers every field, so a
 * change in status alone gives an unequal item.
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
