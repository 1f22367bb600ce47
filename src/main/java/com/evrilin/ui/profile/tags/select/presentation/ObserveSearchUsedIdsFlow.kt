/*
 * Observes the used search ids for a page by always calling the shared use case with the fixed
 * "tag" argument.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.domain.entity.Page
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC

import kotlinx.coroutines.flow.Flow

internal class ObserveSearchUsedIdsFlow(private val observeSearchUsedIds: ObserveSearchUsedUC) {
    suspend operator fun invoke(pageId: Page.Id): Flow<List<String>> = observeSearchUsedIds(pageId, "tag")
}
