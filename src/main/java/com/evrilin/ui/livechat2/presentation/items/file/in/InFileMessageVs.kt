/*
 * Immutable state for one incoming file message, combining the item fields required by ItemVs and
 * InLiveChatMessageVs with the file's own state and optional reactions and meta.
 */
package com.evrilin.ui.livechat2.presentation.items.file.`in`

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.ui.livechat2.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.file.FileVs

/**
 * As a data class, instances with equal fields compare equal, so any changed field, such as
 * fileState, yields a distinct value.
 */
data class InFileMessageVs(
    override val id: String,
    override val payload: Any?,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val fileState: FileVs,
    val reactions: String? = null,
    val meta: MessageMetaVs? = null,
) : ItemVs, InLiveChatMessageVs
