package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Re-emits the permission refresh for each new page id. */
internal suspend inline fun MessageListViewModel3.messageListViewModel3SpecialInlinedFlatMapLatest7(flowCollector: FlowCollector<Any>, it: Page.Id) {
    // The incoming page id goes straight to the use case, so each page gets its own refresh.
    flowCollector.emitAll(refreshPermissionsUC(it))
}
