/*
 * Wraps the repository's manager lookup for a page in a cold flow. Each collection emits Loading,
 * then calls getManagers. It then emits Data when the result reports success, and Error for any
 * exception the result carries.
 */
package com.evrilin.ui.conversation.assign.domain

import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadManagersUC @Inject constructor(
    private val repository: PageRepository
) {
    operator fun invoke(pageId: Page.Id): Flow<ContentBo<List<ManagerDto>>> {
        return flow {
            emit(ContentBo.Loading)
            val result: Result<List<ManagerDto>> = repository.getManagers(pageId)
            if (result.isSuccess) {
                emit(ContentBo.Data(result.value))
            }
            result.exceptionOrNull()?.let {
                emit(ContentBo.Error(it))
            }
        }
    }
}
