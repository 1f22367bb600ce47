/*
 * Forwards to the wrapped collector only values that are ApplySnippetUC.Params.Snippet instances;
 * every other value, null included, is dropped silently.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC
import kotlinx.coroutines.flow.FlowCollector

class FilterSnippetCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        if (value is ApplySnippetUC.Params.Snippet) {
            collector.emit(value)
        }
    }
}
