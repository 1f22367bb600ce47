/*
 * Wraps a flow of sequence-selection results as a flow typed to Error results. Each collect call
 * collects the source again, through a SelectSequenceErrorCollector that wraps the downstream
 * collector.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectSequenceResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectSequenceErrorFlow(
    private val source: Flow<SelectSequenceResult>
) : Flow<SelectSequenceResult.Error> {
    override suspend fun collect(collector: FlowCollector<SelectSequenceResult.Error>) {
        source.collect(SelectSequenceErrorCollector(collector))
    }
}
