/*
 * Saves a feed-comment trigger through the REST API and streams the outcome as ContentBo states.
 * invoke builds a request DTO from Params and posts it for the page. It maps a successful response
 * with toBo, and the whole flow runs on the injected API dispatcher.
 */
package com.evrilin.ui.automations.fennoza.trigger.base.domain

import com.evrilin.data.api.dto.fennoza.CreateOrUpdateFennoZaRequestDto
import com.evrilin.data.api.service.rest.automation.FennoZaApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger.FeedComment
import com.evrilin.ex.executeAsResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SaveFennoZaTriggerUC @Inject constructor(
    private val fennoZaApi: FennoZaApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(params: Params): Flow<ContentBo<FlowForFennoZaBo>> = flow {
        // Loading is emitted first, so collectors see it before the network call starts.
        emit(ContentBo.Loading)

        // widgetId and postRawData pass through as given, nulls included. The covered area is sent
        // as its value field.
        val requestDto = CreateOrUpdateFennoZaRequestDto(
            widgetId = params.widgetId,
            postData = params.postRawData,
            includeKeywords = params.includeKeywords,
            excludeKeywords = params.excludeKeywords,
            postCoveredArea = params.postCoveredArea.value
        )

        val result = fennoZaApi.createOrUpdateFennoZaTrigger(
            pageId = params.pageId.asStringId(),
            body = requestDto
        ).executeAsResult()
        // After Loading, the stream emits Data when the result succeeds and Error when it carries
        // an exception.
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value.toBo()))
        }
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }
        .flowOn(dispatcher)

    /**
     * widgetId and postRawData default to null, while the keyword lists and covered area must
     * always be supplied.
     */
    data class Params(
        val pageId: Page.Id,
        val widgetId: Long? = null,
        val postRawData: String? = null,
        val includeKeywords: List<String>,
        val excludeKeywords: List<String>,
        val postCoveredArea: FeedComment.CoveredArea
    )
}
