/*
 * On each collect, subscribes to the upstream anew and passes its values of any type T to
 * SpecialMapCollector1 with the downstream collector and view model.
 */
package com.evrilin.ui.audience.base.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow1<T>(
    private val upstream: Flow<T>,
    private val model: AudienceViewModel,
) : Flow<(UiState) -> UiState> {
    override suspend fun collect(collector: FlowCollector<(UiState) -> UiState>) {
        upstream.collect(SpecialMapCollector1(collector, model))
    }
}
