/*
 * Narrows a flow of nullable values to its ApplySnippetUC.Params.Snippet elements by collecting
 * the source through a new FilterSnippetCollector on each collect call.
 */
package com.evrilin.ui.livechat2.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterSnippetFlow(private val source: Flow<Any?>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(FilterSnippetCollector(collector))
    }
}
