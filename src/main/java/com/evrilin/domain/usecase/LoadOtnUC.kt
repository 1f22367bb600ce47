/*
 * Wraps a repository fetch of the OTN list for one page and user in a cold flow that emits
 * Loading, then the data or the error.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.otn.OtnRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.OtnBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadOtnUC @Inject constructor(
    private val repository: OtnRepository
) {
    class Params(val pageId: Page.Id, val userId: User.Id)

    operator fun invoke(params: Params): Flow<ContentBo<List<OtnBo>>> = flow {
        emit(ContentBo.Loading)
        val result = repository.getOtnList(params.pageId, params.userId)
        /**
         * Success emits Data; on failure this is skipped and exceptionOrNull below emits Error
         * instead.
         */
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value))
        }
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }
}
