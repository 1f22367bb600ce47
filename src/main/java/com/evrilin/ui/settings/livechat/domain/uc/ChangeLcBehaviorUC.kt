/*
 * Changes a page's live chat behavior as a cold Flow: each collection calls the repository again,
 * emits Loading first and then a result.
 */
package com.evrilin.ui.settings.livechat.domain.uc

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangeLcBehaviorUC @Inject constructor(
	private val repository: PageRepository
) {

	operator fun invoke(params: Params): Flow<ContentBo<Page.LcBehavior>> {
		return flow {
			emit(ContentBo.Loading)

			val result = repository.changeLcBehavior(params.pageId, params.lcBehavior)

			// On success, Data carries the requested behavior, not anything the repository
			// returns; on failure, Error is emitted with its exception instead.
			if (result.isSuccess) {
				result.value
				emit(ContentBo.Data(params.lcBehavior))
			}
			result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
		}
	}

	class Params(
		val pageId: Page.Id,
		val lcBehavior: Page.LcBehavior
	)
}
