/*
 * Holds the immutable display state of one text message item, implementing both ItemVs and
 * InLiveChatMessageVs; InTextItemDelegate passes it to InTextItem.
 */
package com.evrilin.ui.livechat2.presentation.items.text.`in`

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import com.evrilin.ui.livechat2.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.reply.MessageReplyVs

/**
 * Only id and text are required, while the other six fields default to null; data-class equality
 * compares all eight fields.
 */
data class InTextItemVs(
    override val id: String,
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val text: TextValue,
    val reactions: String? = null,
    val meta: MessageMetaVs? = null,
    val reply: MessageReplyVs? = null,
) : ItemVs, InLiveChatMessageVs
