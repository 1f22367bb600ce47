/*
 * Exposes the conversation list screen's state as a read-only StateFlow of ContentBo-wrapped view
 * state.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation

import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.StateFlow

interface ConversationListStateHolder {

    val state: StateFlow<ContentBo<ConversationListVs>>
}
