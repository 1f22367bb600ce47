/*
 * Forwards a value only when it is an ApplySnippetUC.Params.Snippet and drops everything else,
 * null included; the downstream type stays Any?, so consumers still need a cast.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ApplySnippetUC.Params.Snippet) {
            collector.emit(value)
        }
    }
}
