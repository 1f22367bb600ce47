package com.evrilin.ui.automations.promo.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.promo.domain.CreateFlowFromQuickCampaignUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs every created flow emitted by [source] with the campaign id it was created from.
 */
class CreateFlowResultFlow(
    private val source: Flow<ContentBo<FlowEntity>>,
    private val params: CreateFlowFromQuickCampaignUC.Params
) : Flow<ContentBo<Pair<Long, FlowEntity>>> {

    /**
     * Each collection runs source, mapping every value through CreateFlowResultCollector.
     */
    override suspend fun collect(collector: FlowCollector<ContentBo<Pair<Long, FlowEntity>>>) {
        source.collect(CreateFlowResultCollector(collector, params))
    }
}
