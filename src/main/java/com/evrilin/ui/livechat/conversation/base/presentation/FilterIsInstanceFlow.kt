/*
 * Passes through only upstream values that are ApplySnippetUC.Params.Snippet; each collect wraps
 * the downstream collector in a FilterIsInstanceCollector.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
