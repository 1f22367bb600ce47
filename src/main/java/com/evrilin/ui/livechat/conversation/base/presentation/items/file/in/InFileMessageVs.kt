/*
 * Immutable data holder for one file message item: the inherited message fields plus a FileVs in
 * fileState.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.file.`in`

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileVs

/**
 * Equality and copy cover every constructor field; reactions and meta default to null.
 */
data class InFileMessageVs(
    override val id: String,
    override val messageId: Long,
    override val reactions: String? = null,
    override val meta: MessageMetaVs? = null,

    val fileState: FileVs
) : InLiveChatMessageVs
