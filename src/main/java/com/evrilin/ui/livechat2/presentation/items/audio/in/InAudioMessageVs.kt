/*
 * Holds one incoming audio message row: its id, playback payload, audio status, and optional
 * decoration, grouping, reactions text and metadata. As a data class, its equality covers every
 * field, so a change in status alone makes a new, unequal item.
 */
package com.evrilin.ui.livechat2.presentation.items.audio.`in`

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat2.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat2.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs

data class InAudioMessageVs constructor(
    override val id: String,
    override val payload: AudioPlaybackPayloadAction,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val status: AudioStatus,
    val reactions: TextValue? = null,
    val meta: MessageMetaVs? = null,
) : ItemVs, InLiveChatMessageVs
