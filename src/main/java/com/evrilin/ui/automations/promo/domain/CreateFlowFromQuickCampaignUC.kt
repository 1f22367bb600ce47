/*
 * Creates an automation flow from a quick campaign through the automation API and reports progress
 * as a flow of ContentBo states. Each collection first emits Loading, then Data with the mapped
 * flow entity if the call succeeded. If the result carries an exception, Error is emitted with
 * that exception after it passes through checkQuickCampaignError. The request runs on the injected
 * API dispatcher through flowOn.
 */
package com.evrilin.ui.automations.promo.domain

import com.evrilin.data.api.dto.automation.CreateFlowByQuickCampaignRequestDto
import com.evrilin.data.api.service.rest.automation.AutomationApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.toEntity
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.templates.domain.models.checkQuickCampaignError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CreateFlowFromQuickCampaignUC @Inject constructor(
    val api: AutomationApi,
    @ApiDispatcher val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(params: Params): Flow<ContentBo<FlowEntity>> = flow {
        emit(ContentBo.Loading)
        val result = api.createFlowByQuickCampaign(
            pageId = params.pageId.asStringId(),
            body = CreateFlowByQuickCampaignRequestDto(
                campaignId = params.campaignId
            )
        ).executeAsResult()
        if (result.isSuccess) {
            // Only the nested flow field of the response is mapped to an entity, and the rest of
            // the body is not used.
            val flowDto = result.value.flow
            emit(ContentBo.Data(flowDto.toEntity()))
        }
        // A failed call is emitted as an Error state rather than thrown, so collectors see the
        // failure as content.
        result.exceptionOrNull()?.let { exception ->
            emit(ContentBo.Error(exception.checkQuickCampaignError()))
        }
    }.flowOn(dispatcher)

    /**
     * pageId is converted to its string id for the call, and campaignId is sent unchanged in the
     * request body.
     */
    class Params(val pageId: Page.Id, val campaignId: Long)
}
