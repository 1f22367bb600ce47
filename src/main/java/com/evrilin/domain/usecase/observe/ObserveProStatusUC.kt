/*
 * Exposes one page's pro status as a stream by mapping each page update to its status and dropping
 * consecutive repeats, so collectors see only changes.
 */
package com.evrilin.domain.usecase.observe

import com.evrilin.data.repository.pages.PagesRepository
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveProStatusUC @Inject constructor(
    private val pagesRepository: PagesRepository,
) {

    operator fun invoke(pageId: Page.Id): Flow<Page.ProStatus> = pagesRepository
        .observePage(pageId)
        .map { page -> page.proStatus }
        .distinctUntilChanged()
}
