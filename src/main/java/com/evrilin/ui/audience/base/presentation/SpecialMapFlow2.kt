/*
 * Wraps a load-audience result flow so collecting it yields state-update functions; each collect
 * starts a fresh upstream collection through SpecialMapCollector2 in the collector's coroutine.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.ui.audience.base.domain.LoadAudienceResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow2(
    private val upstream: Flow<LoadAudienceResult>,
    private val model: AudienceViewModel,
) : Flow<(UiState) -> UiState> {
    override suspend fun collect(collector: FlowCollector<(UiState) -> UiState>) {
        upstream.collect(SpecialMapCollector2(collector, model))
    }
}
