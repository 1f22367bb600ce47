/*
 * Pairs one conversation with a single label, which may be null.
 */
package com.evrilin.domain.entity

import com.evrilin.ui.livechat.common.data.ConversationLabelDbo

data class ConversationWithLabelFlat(
    val conversation: Conversation,
    val label: ConversationLabelDbo?,
)
