/*
 * Exposes only the error results of an upstream sequence-selection flow; each collect runs the
 * upstream through SelectSequenceErrorCollector, so non-error values produce no emission.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectSequenceResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectSequenceErrorFlow(
    private val upstream: Flow<SelectSequenceResult>
) : Flow<SelectSequenceResult.Error> {
    override suspend fun collect(collector: FlowCollector<SelectSequenceResult.Error>) {
        upstream.collect(SelectSequenceErrorCollector(collector))
    }
}
