/*
 * Describes an outgoing audio message for display as immutable data, meeting the ItemVs and
 * OutLiveChatMessageVs contracts through its overridden id, payload, decoration, group and
 * isBotMessage.
 */
package com.evrilin.ui.livechat2.presentation.items.audio.out

import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat2.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.OutLiveChatMessageVs

/**
 * Data-class equality spans all constructor properties, so a changed status yields an unequal
 * instance; iconRight is nullable but has no default and must be passed.
 */
data class OutAudioMessageVs(
    override val id: String,
    override val payload: AudioPlaybackPayloadAction,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val iconRight: LoadableContentVs<ImageValue>?,
    val reactions: TextValue? = null,
    val status: AudioStatus,
    val meta: MessageMetaVs? = null,
    override val isBotMessage: Boolean,
) : ItemVs, OutLiveChatMessageVs
