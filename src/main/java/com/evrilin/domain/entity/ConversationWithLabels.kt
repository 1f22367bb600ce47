/*
 * Pairs one conversation with its list of labels, which may be empty.
 */
package com.evrilin.domain.entity

import com.evrilin.ui.livechat.common.data.ConversationLabelDbo

data class ConversationWithLabels(
    val conversation: Conversation,
    val labels: List<ConversationLabelDbo>,
)
