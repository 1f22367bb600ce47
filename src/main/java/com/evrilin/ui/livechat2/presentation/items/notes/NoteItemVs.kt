/*
 * Holds the display state of a note message as an outgoing message item. It adds the note's text
 * to the shared fields that OutMessageVs2 requires.
 */
package com.evrilin.ui.livechat2.presentation.items.notes

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageVs2

data class NoteItemVs(
    override val id: String,
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    override val avatar: MessageAvatarVs?,
    override val meta: MessageMetaVs?,
    override val isBotMessage: Boolean = false,
    override val reactions: String? = null,
    val text: String,
) : OutMessageVs2
