/*
 * Holds the fixed display state of one In audio message item by pairing the shared message fields
 * from InLiveChatMessageVs and ItemVs2 with an audio payload and an audio status.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.audio.`in`

import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat3.conversation.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs

/**
 * As a data class, equality and copy cover all six fields. reactions and meta default to null when
 * they are omitted, so only id, messageId, payload and status must be passed.
 */
data class InAudioMessageVs(
    override val id: String,
    override val messageId: Long,
    override val reactions: String? = null,
    override val meta: MessageMetaVs? = null,
    val payload: AudioPlaybackPayloadAction,
    val status: AudioStatus,
) : ItemVs2, InLiveChatMessageVs
