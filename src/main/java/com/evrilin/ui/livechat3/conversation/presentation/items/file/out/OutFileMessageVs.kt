/*
 * Holds the display state of an outgoing file message as an immutable value that satisfies the
 * shared outgoing message contract, adding note and observability flags.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.file.out

import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileVs

/**
 * avatar is nullable but has no default, so every caller must pass it, even as null; isNote starts
 * false and isObservable starts true unless set.
 */
data class OutFileMessageVs(
    override val id: String,
    override val messageId: Long,
    override val isBotMessage: Boolean,
    override val reactions: String? = null,
    override val meta: MessageMetaVs? = null,
    override val avatar: MessageAvatarVs?,
    val fileState: FileVs,
    val isNote: Boolean = false,
    val isObservable: Boolean = true,
) : OutLiveChatMessageVs
