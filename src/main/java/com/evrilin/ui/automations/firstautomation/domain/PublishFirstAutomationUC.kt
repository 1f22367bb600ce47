/*
 * Publishes a page's first automation as a flow. It emits Loading, then builds a request from
 * Params and sends it through createOrUpdateAndPublish. It emits Data holding the response or
 * Error holding the failure. The call runs on the injected API dispatcher through flowOn.
 */
package com.evrilin.ui.automations.firstautomation.domain

import com.evrilin.data.api.dto.flow.PublishFirstAutomationRequestDto
import com.evrilin.data.api.dto.flow.PublishFirstAutomationResponseDto
import com.evrilin.data.api.service.rest.automation.SelfServeSegmentApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PublishFirstAutomationUC @Inject constructor(
    private val api: SelfServeSegmentApi,
    @ApiDispatcher
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(params: Params): Flow<ContentBo<PublishFirstAutomationResponseDto>> = flow {
        emit(ContentBo.Loading)
        // The body carries businessTypeId, each message template converted with toDto, and flowNs,
        // which may be null.
        val request = api.createOrUpdateAndPublish(
            params.pageId.asStringId(),
            PublishFirstAutomationRequestDto(
                params.businessTypeId,
                params.messages.map(FirstAutomationMessageTemplateBo::toDto),
                params.flowNs
            )
        )
        val data = executeAsResult(request)
        if (data.isSuccess) {
            // toBo returns the same DTO, so collectors receive the raw response type.
            emit(ContentBo.Data(data.value.toBo()))
        }
        data.exceptionOrNull()?.let {
            emit(ContentBo.Error(it))
        }
    }.flowOn(dispatcher)

    class Params(
        val pageId: Page.Id,
        val businessTypeId: String,
        val messages: List<FirstAutomationMessageTemplateBo>,
        val flowNs: String?,
        val flowName: String
    )
}
