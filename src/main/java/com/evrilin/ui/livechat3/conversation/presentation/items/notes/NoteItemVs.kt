/*
 * State of a note item: the outgoing message fields plus the note's plain text.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.notes

import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.OutLiveChatMessageVs

/**
 * A note defaults to not being a bot message and to no reactions. avatar and meta must be passed,
 * but either may be null.
 */
data class NoteItemVs(
    override val id: String,
    override val avatar: MessageAvatarVs?,
    override val meta: MessageMetaVs?,
    override val messageId: Long,
    override val isBotMessage: Boolean = false,
    override val reactions: String? = null,
    val text: String
) : OutLiveChatMessageVs
