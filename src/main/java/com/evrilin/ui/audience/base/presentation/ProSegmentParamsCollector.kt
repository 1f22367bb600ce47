/*
 * Forwards segment selection params to the wrapped collector only when their pro status is Pro,
 * and drops all others.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

class ProSegmentParamsCollector(
    private val collector: FlowCollector<SelectSmartSegmentParams>
) : FlowCollector<SelectSmartSegmentParams> {

    override suspend fun emit(params: SelectSmartSegmentParams) {
        if (params.proStatus == Page.ProStatus.Pro) {
            collector.emit(params)
        }
    }

}
