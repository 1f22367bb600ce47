/*
 * Wraps a given filter result in a flow that emits that same value once and then completes. No
 * state is kept between calls.
 */
package com.evrilin.ui.page.conversations.filter.domain

import com.evrilin.di.logged.LoggedUserScope
import com.evrilin.domain.usecase.observe.ObservableUC
import com.evrilin.ui.page.conversations.filter.presentation.ConversationFilterResult

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@LoggedUserScope
class ObserveConversationFiltersUC @Inject constructor() : ObservableUC<ConversationFilterResult, ConversationFilterResult>() {

    /**
     * Each call builds a new cold flow, so every collector receives the params value again.
     */
    override suspend fun createFlow(params: ConversationFilterResult): Flow<ConversationFilterResult> {
        return flow { emit(params) }
    }
}
