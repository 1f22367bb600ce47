/*
 * Narrows a flow of segment selection params to its Pro entries by routing collection through
 * ProSegmentParamsCollector.
 */
package com.evrilin.ui.audience.base.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProSegmentParamsFlow(
    private val flow: Flow<SelectSmartSegmentParams>,
) : Flow<SelectSmartSegmentParams> {

    override suspend fun collect(collector: FlowCollector<SelectSmartSegmentParams>) =
        flow.collect(ProSegmentParamsCollector(collector))

}
