/*
 * Passes on only values that are ApplySnippetUC.Params.Snippet instances and drops nulls and every
 * other type, so the downstream collector can be typed as non-null Any.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.livechat.snippet.base.domain.ApplySnippetUC
import kotlinx.coroutines.flow.FlowCollector

class FilterSnippetCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ApplySnippetUC.Params.Snippet) {
            downstream.emit(value)
        }
    }
}
