/*
 * Adapts a collector of triples to accept individual publish results. Each `ContentBo` state
 * (Loading, Data or Error) is paired with the business type id and flow name of the request that
 * produced it, so the view model sees results already labelled.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import com.evrilin.data.api.dto.flow.PublishFirstAutomationResponseDto
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.firstautomation.domain.PublishFirstAutomationUC

import kotlinx.coroutines.flow.FlowCollector

class PublishResultCollector(
    private val collector: FlowCollector<Triple<String, String, ContentBo<PublishFirstAutomationResponseDto>>>,
    private val params: PublishFirstAutomationUC.Params,
) : FlowCollector<ContentBo<PublishFirstAutomationResponseDto>> {

    override suspend fun emit(value: ContentBo<PublishFirstAutomationResponseDto>) {
        // The element order of the triple must match the destructuring in the view model: business
        // type id first, flow name second.
        collector.emit(Triple(params.businessTypeId, params.flowName, value))
    }
}
