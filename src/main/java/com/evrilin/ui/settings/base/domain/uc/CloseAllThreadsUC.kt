/*
 * Wraps the repository's close-all-threads call in a cold flow, so each collection runs the call
 * again and maps its result to a ContentBo.
 */
package com.evrilin.ui.settings.base.domain.uc

import com.evrilin.ui.livechat.closeallthreads.domain.CloseAllThreadsBo
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class CloseAllThreadsUC @Inject constructor(
  private val repository: PageRepository
) {

  operator fun invoke(pageId: Page.Id): Flow<ContentBo<CloseAllThreadsBo>> = flow {
    val result = repository.closeAllThreads(pageId)
    // Success and the exception are checked separately, so the flow emits Data, Error, or nothing
    // if neither condition holds.
    if (result.isSuccess) {
      emit(ContentBo.Data(result.value))
    }
    result.exceptionOrNull()?.let {
      emit(ContentBo.Error(it))
    }
  }
}
