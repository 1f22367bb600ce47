/*
 * Loads one Instagram post for a page as a cold flow of loading, data and error states. Collecting
 * the flow emits Loading, calls the API on the injected dispatcher, and maps the returned post to
 * its business object. Each collection repeats the request, and nothing runs until a collector
 * starts.
 */
package com.evrilin.ui.automations.base.domain

import com.evrilin.data.api.service.rest.automation.FennoZaApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.data.toBo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class LoadIgPostUC @Inject constructor(
    private val fennoZaApi: FennoZaApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    operator fun invoke(pageId: Page.Id, postId: String): Flow<ContentBo<IgPostBo>> {
        return flow {
            // Loading goes out before the request so collectors can show progress while the call
            // is pending.
            emit(ContentBo.Loading)

            val result = fennoZaApi.getInstagramPost(pageId.asStringId(), postId).executeAsResult()
            if (result.isSuccess) {
                val postResponse = result.value
                val content = ContentBo.Data(postResponse.post.toBo())
                emit(content)
            }
            // A failed result emits Error after Loading in place of Data.
            result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
        }.flowOn(dispatcher)
    }

}
