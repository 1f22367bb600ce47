/*
 * Passes through only false values from upstream; each collect wraps the downstream collector in a
 * FilterNotCollector.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterNotFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilterNotCollector(collector))
    }
}
