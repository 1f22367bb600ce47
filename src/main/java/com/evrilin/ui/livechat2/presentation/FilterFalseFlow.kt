/*
 * Each collect call collects the source flow again and passes on only its false values, through a
 * new FilterFalseCollector.
 */
package com.evrilin.ui.livechat2.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFalseFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FilterFalseCollector(collector))
    }
}
