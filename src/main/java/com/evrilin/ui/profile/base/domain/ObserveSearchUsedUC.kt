/*
 * Streams the used search entries of one type for a page, turning each emitted list into the
 * entries' ids in the same order.
 */
package com.evrilin.ui.profile.base.domain

import com.evrilin.data.repository.search.SearchUsedRepository
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class ObserveSearchUsedUC @Inject constructor(
    private val repository: SearchUsedRepository,
) {
    suspend operator fun invoke(
        pageId: Page.Id,
        type: String
    ): Flow<List<String>> = repository.observe(pageId, type).map { list -> list.map { it.id } }
}
