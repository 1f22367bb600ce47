/*
 * Flow that re-emits only the ApplySnippetUC.Params.Snippet values of the source, typed as Any?,
 * via FilterSnippetCollector.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterSnippetFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(FilterSnippetCollector(collector))
    }
}
