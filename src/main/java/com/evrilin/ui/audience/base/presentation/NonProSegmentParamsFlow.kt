/*
 * Narrows a flow of segment selection params to its non-Pro entries by routing collection through
 * NonProSegmentParamsCollector.
 */
package com.evrilin.ui.audience.base.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonProSegmentParamsFlow(
    private val flow: Flow<SelectSmartSegmentParams>,
) : Flow<SelectSmartSegmentParams> {

    override suspend fun collect(collector: FlowCollector<SelectSmartSegmentParams>) =
        flow.collect(NonProSegmentParamsCollector(collector))

}
