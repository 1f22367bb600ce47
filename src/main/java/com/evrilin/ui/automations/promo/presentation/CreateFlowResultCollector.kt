/*
 * Wraps a created-flow result stream, pairing each successful flow with the campaign id from
 * params while passing loading and error states through, and forwards every value to the
 * downstream collector.
 */
package com.evrilin.ui.automations.promo.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.promo.domain.CreateFlowFromQuickCampaignUC
import kotlinx.coroutines.flow.FlowCollector

class CreateFlowResultCollector(
    private val downstream: FlowCollector<ContentBo<Pair<Long, FlowEntity>>>,
    private val params: CreateFlowFromQuickCampaignUC.Params
) : FlowCollector<ContentBo<FlowEntity>> {

    override suspend fun emit(value: ContentBo<FlowEntity>) {
        val newResult = when (value) {
            ContentBo.Loading -> ContentBo.Loading
            is ContentBo.Error -> value
            is ContentBo.Data -> ContentBo.Data(params.campaignId to value.value)
        }
        // One downstream emission per upstream value keeps order and count unchanged.
        downstream.emit(newResult)
    }
}
