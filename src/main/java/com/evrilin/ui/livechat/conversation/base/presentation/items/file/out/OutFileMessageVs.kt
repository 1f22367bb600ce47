/*
 * Immutable data holder for one file message item, carrying bot and avatar data beside its FileVs.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.file.out

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileVs

/**
 * Callers must pass id, messageId, isBotMessage, avatar and fileState; avatar is nullable yet has
 * no default, isNote defaults to false and isObservable to true.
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
    val isObservable: Boolean = true
) : OutLiveChatMessageVs
