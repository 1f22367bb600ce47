/*
 * Creates a WhatsApp flow from a promo for a page and reports the outcome as a Flow of ContentBo
 * states. Collection emits Loading first, then makes the API call and emits Data holding the
 * converted flow entity, or an Error.
 */
package com.evrilin.ui.automations.promo.domain

import com.evrilin.data.api.service.rest.automation.WhatsAppAutomationApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.toEntity
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.templates.domain.models.checkQuickCampaignError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class CreateWhatsAppFlowUC @Inject constructor(
        val api: WhatsAppAutomationApi,
        @ApiDispatcher val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(
            pageId: Page.Id
    ): Flow<ContentBo<FlowEntity>> {
        return flow {
            emit(ContentBo.Loading)

            val rData = api
                    .createFlowByPromo(pageId.asStringId())
                    .executeAsResult()

            // A success is converted with toEntity before it is emitted; a failure skips this
            // block.
            if (rData.isSuccess) {
                val dtoResponse = rData.value
                emit(ContentBo.Data(dtoResponse.flow.toEntity()))
            }

            // This block runs only on failure, passing the exception through
            // checkQuickCampaignError before it is emitted as an Error.
            rData.exceptionOrNull()?.also { e ->
                emit(ContentBo.Error(e.checkQuickCampaignError()))
            }
        }
                .flowOn(dispatcher)
    }
}
