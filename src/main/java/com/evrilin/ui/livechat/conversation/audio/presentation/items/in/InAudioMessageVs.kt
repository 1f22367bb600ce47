/*
 * Holds the display state of an incoming audio message: the fields shared by incoming chat
 * messages, plus an audio payload and a playback status.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation.items.`in`

import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioStatus
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs

/**
 * As a data class, equality covers every constructor field, so a change in status or payload alone
 * gives an unequal item; reactions and meta default to null and can be left out.
 */
data class InAudioMessageVs(
    override val id: String,
    override val messageId: Long,
    override val reactions: String? = null,
    override val meta: MessageMetaVs? = null,
    val payload: AudioPlaybackPayloadAction,
    val status: AudioStatus,
) : ItemVs2, InLiveChatMessageVs
