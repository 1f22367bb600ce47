/*
 * Wraps a publish use-case flow so it emits triples. Each collection collects the wrapped flow
 * once through a `PublishResultCollector`, which stays cold and reruns the use case's flow on
 * every collection.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import com.evrilin.data.api.dto.flow.PublishFirstAutomationResponseDto
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.firstautomation.domain.PublishFirstAutomationUC

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PublishResultFlow(
    private val flow: Flow<ContentBo<PublishFirstAutomationResponseDto>>,
    private val params: PublishFirstAutomationUC.Params,
) : Flow<Triple<String, String, ContentBo<PublishFirstAutomationResponseDto>>> {

    override suspend fun collect(collector: FlowCollector<Triple<String, String, ContentBo<PublishFirstAutomationResponseDto>>>) {
        flow.collect(PublishResultCollector(collector, params))
    }
}
