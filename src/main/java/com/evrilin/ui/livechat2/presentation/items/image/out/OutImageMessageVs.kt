/*
 * Carries the state for OutImageMessageItem: id, payload, decoration and group fulfil ItemVs, and
 * isBotMessage fulfils OutLiveChatMessageVs. The image state, nullable reactions text and nullable
 * avatar state feed the item's image, reaction layout and avatar.
 */
package com.evrilin.ui.livechat2.presentation.items.image.out

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat2.presentation.items.image.ImageMessageVs

data class OutImageMessageVs(
    override val id: String,
    override val payload: Unit = Unit,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val imageMessage: ImageMessageVs,
    val reactions: String?,
    val avatar: MessageAvatarVs?,
    override val isBotMessage: Boolean
) : ItemVs, OutLiveChatMessageVs
