/*
 * Loads the business types offered for a page as a flow. It first emits Loading, then calls the
 * API with the page id as a string. It emits Data holding the types mapped by toBo, or Error
 * holding the failure. All of this runs on the injected API dispatcher through flowOn.
 */
package com.evrilin.ui.automations.firstautomation.domain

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

class GetFirstAutomationBusinessTypesUC @Inject constructor(
    private val api: SelfServeSegmentApi,
    @ApiDispatcher
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(params: Params): Flow<ContentBo<List<FirstAutomationBusinessTypeBo>>> = flow {
        emit(ContentBo.Loading)
        val request = api.getData(params.pageId.asStringId())
        // The lambda takes businessTypes out of the response, so a successful result holds that
        // list.
        val data = executeAsResult(request) { it.businessTypes }
        if (data.isSuccess) {
            emit(ContentBo.Data(data.value.map {
                it.toBo()
            }))
        }
        data.exceptionOrNull()?.let {
            emit(ContentBo.Error(it))
        }
    }.flowOn(dispatcher)

    class Params(
        val pageId: Page.Id
    )
}
