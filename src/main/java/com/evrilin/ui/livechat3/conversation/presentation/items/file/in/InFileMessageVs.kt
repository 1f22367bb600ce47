/*
 * Holds the display state of an incoming file message as an immutable value that satisfies the
 * shared incoming message contract.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.file.`in`

import com.evrilin.ui.livechat3.conversation.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileVs

/**
 * Only id, messageId and fileState must be passed, because reactions and meta default to null;
 * equality and copy cover all five properties.
 */
data class InFileMessageVs(
    override val id: String,
    override val messageId: Long,
    override val reactions: String? = null,
    override val meta: MessageMetaVs? = null,
    val fileState: FileVs,
) : InLiveChatMessageVs
