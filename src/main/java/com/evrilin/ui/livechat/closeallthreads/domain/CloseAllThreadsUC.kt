/*
 * Wraps the repository's close-all-threads call for one page in a cold flow, which runs the call
 * anew on every collection.
 */
package com.evrilin.ui.livechat.closeallthreads.domain

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CloseAllThreadsUC @Inject constructor(private val repository: PageRepository) {
    operator fun invoke(pageId: Page.Id): Flow<ContentBo<CloseAllThreadsBo>> = flow {
        val result = repository.closeAllThreads(pageId)
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value))
        }
        // Checked apart from isSuccess: any exception the result carries is emitted as an Error.
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }
}
