/*
 * Filters a stream of sequence selection results down to the error results by wrapping each
 * downstream collector.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.domain.usecase.SelectSequenceResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorResultFlow(
    private val upstream: Flow<SelectSequenceResult>
) : Flow<SelectSequenceResult.Error> {

    /**
     * Each call to collect starts a new upstream collection through a fresh filtering collector,
     * keeping upstream order.
     */
    override suspend fun collect(collector: FlowCollector<SelectSequenceResult.Error>) {
        upstream.collect(ErrorResultCollector(collector))
    }
}
