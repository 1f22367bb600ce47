/*
 * Wraps an error flow so that each collection runs upstream through SelectTagErrorFlowCollector,
 * which forwards only errors whose selected flag is false.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectTagResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectTagErrorFlow(private val upstream: Flow<SelectTagResult.Error>) : Flow<SelectTagResult.Error> {
    override suspend fun collect(collector: FlowCollector<SelectTagResult.Error>) {
        upstream.collect(SelectTagErrorFlowCollector(collector))
    }
}
