/*
 * Describes one incoming video message as a list item. It carries an id, a payload with a url that
 * may be null, decoration and reactions that default to null, and a group and meta that callers
 * must pass even when they are null.
 */
package com.evrilin.ui.livechat2.presentation.items.video.`in`

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import com.evrilin.ui.livechat2.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.video.VideoMessagePayload

data class InVideoMessageVs(
    override val id: String,
    override val payload: VideoMessagePayload,
    override val decoration: Decoration? = null,
    override val group: Group?,
    val meta: MessageMetaVs?,
    val reactions: TextValue? = null
) : ItemVs,
    InLiveChatMessageVs
