/*
 * Immutable view state for an incoming image message in the live chat list, joining the list item
 * fields with the image data and an optional reactions string.
 */
package com.evrilin.ui.livechat2.presentation.items.image.`in`

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.ui.livechat2.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat2.presentation.items.image.ImageMessageVs

/**
 * Data class equality covers every field, including reactions.
 */
data class InImageMessageVs(
    override val id: String,
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val imageMessage: ImageMessageVs,
    val reactions: String?,
) : ItemVs, InLiveChatMessageVs
