/*
 * Exposes the conversation list view state, wrapped in ContentBo, as an observable StateFlow.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation

import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.StateFlow

interface ConversationListStateHolder {
    val state: StateFlow<ContentBo<ConversationListVs>>
}
