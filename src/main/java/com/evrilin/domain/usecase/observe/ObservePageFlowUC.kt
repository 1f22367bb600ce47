/*
 * Streams one page by id from the pages repository.
 */
package com.evrilin.domain.usecase.observe

import com.evrilin.data.repository.pages.PagesRepository
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class ObservePageFlowUC @Inject constructor(
    private val pagesRepository: PagesRepository,
) {
    operator fun invoke(pageId: Page.Id): Flow<Page> {
        // distinctUntilChanged compares pages with equals, so the sequence A, A, B reaches
        // collectors as A, B.
        return pagesRepository.observePage(pageId).distinctUntilChanged()
    }
}
