/*
 * True only when the content's valueOrNull has a non-null, non-empty channel list; a null value,
 * null channels or no channels all give false.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.valueOrNull

internal object HasConversationChannelsFilter : (ContentBo<Conversation>) -> Boolean {
    override fun invoke(value: ContentBo<Conversation>): Boolean {
        return value.valueOrNull?.channels?.takeIf { it.isNotEmpty() } != null
    }
}
