/*
 * Starts a coroutine in the injected app scope that stores a page's live-chat seat flag through
 * the repository; callers get the Job, not a result.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Page

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdatePageIsSeatUC @Inject constructor(
    private val repository: PageRepository,
    private val appScope: CoroutineScope
) {

    operator fun invoke(pageId: Page.Id, isSeat: Boolean): Job = appScope.launch {
        repository.updateIsLiveChatSeat(pageId, isSeat)
    }
}
