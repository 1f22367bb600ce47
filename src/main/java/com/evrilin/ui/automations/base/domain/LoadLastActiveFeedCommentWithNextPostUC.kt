/*
 * Exposes a flow that first emits Loading, then fetches the page's last active feed comment with
 * next post on the API dispatcher. It then emits the widget's flowNs as Data on success, or the
 * caught failure as Error.
 */
package com.evrilin.ui.automations.base.domain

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
    @ApiDispatcher private val dispatcher: CoroutineDispatcher
) {
   operator fun invoke(pageId: Page.Id): Flow<ContentBo<String?>> = flow {
       emit(ContentBo.Loading)
       tryForResult {
           fennoZaApi.getLastActiveFeedCommentWithNextPost(pageId.asStringId())
       }.onSuccess {
           // A missing widget or flowNs gives Data(null), not Error, so collectors must handle a
           // null value.
           val flowNs = it.widget?.flowNs
           emit(ContentBo.Data(flowNs))
       }.exceptionOrNull()?.let {
           emit(ContentBo.Error(it))
       }
   }.flowOn(dispatcher)
}
