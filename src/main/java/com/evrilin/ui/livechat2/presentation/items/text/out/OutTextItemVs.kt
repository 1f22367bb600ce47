/*
 * Holds the immutable display state of one outgoing text message, combining the fields required by
 * OutMessageVs2 with text-specific ones.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.value.TextValue
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageVs2

/**
 * meta and avatar are nullable but have no default, so callers must pass them. Every other
 * optional field has a default, so previews set only what they show.
 */
data class OutTextItemVs(
    override val id: String,
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    override val reactions: String? = null,
    override val meta: MessageMetaVs?,
    override val isBotMessage: Boolean,
    override val avatar: MessageAvatarVs?,
    val text: TextValue,
    val keyboard: ImmutableList<String>? = null,
    val hasInfoIcon: Boolean = false,
) : OutMessageVs2
