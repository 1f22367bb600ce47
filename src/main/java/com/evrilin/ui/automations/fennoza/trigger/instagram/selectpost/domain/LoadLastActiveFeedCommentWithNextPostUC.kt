/*
 * Turns one API request for a page into a cold Flow: each collection emits Loading, runs the call
 * through tryForResult, then emits Data with the widget's flowNs or Error with the exception, all
 * on the injected API dispatcher.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain

import com.evrilin.data.api.service.rest.automation.FennoZaApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.tryForResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadLastActiveFeedCommentWithNextPostUC @Inject constructor(
    private val fennoZaApi: FennoZaApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(pageId: Page.Id): Flow<ContentBo<String?>> {
        return flow {
            emit(ContentBo.Loading)
            val result = tryForResult {
                fennoZaApi.getLastActiveFeedCommentWithNextPost(
                    pageId = pageId.asStringId()
                )
            }
            if (result.isSuccess) {
                // A missing widget still counts as success and yields Data(null).
                emit(ContentBo.Data(result.value.widget?.flowNs))
            }
            // A failed request reaches collectors as an Error item.
            result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
        }.flowOn(dispatcher)
    }
}
