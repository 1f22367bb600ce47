/*
 * Immutable state for one outgoing file message, adding the bot, note, observable and avatar
 * fields that outgoing rows carry on top of the shared file, reactions and meta fields.
 */
package com.evrilin.ui.livechat2.presentation.items.file.out

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat2.presentation.items.common.file.FileVs

data class OutFileMessageVs(
    override val id: String,
    override val payload: Any?,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val fileState: FileVs,
    val reactions: String? = null,
    val meta: MessageMetaVs? = null,
    override val isBotMessage: Boolean,
    val isNote: Boolean = false,
    val isObservable: Boolean = true,
    val avatar: MessageAvatarVs?,
) : ItemVs, OutLiveChatMessageVs
