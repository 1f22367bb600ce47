/*
 * Adapts a stream of keyword switch results so that every result reaches the downstream collector
 * paired with the keyword id taken from params.
 */
package com.evrilin.ui.automations.host.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.keywords.base.domain.SwitchKeywordUC
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow wrapper that pairs each result with the keyword id */
internal class KeywordSwitchFlow(
    private val flow: Flow<ContentBo<Boolean>>,
    private val params: SwitchKeywordUC.Params,
) : Flow<Pair<ContentBo<Boolean>, Long>> {

    override suspend fun collect(collector: FlowCollector<Pair<ContentBo<Boolean>, Long>>) {
        // Each collect call collects the source flow again, wrapping the caller's collector in a
        // new KeywordSwitchFlowCollector.
        flow.collect(KeywordSwitchFlowCollector(collector, params))
    }
}
