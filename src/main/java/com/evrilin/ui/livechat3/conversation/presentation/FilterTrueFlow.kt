/*
 * Flow that re-emits only the true values of the source flow by collecting the source through
 * FilterTrueCollector.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterTrueFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FilterTrueCollector(collector))
    }
}
