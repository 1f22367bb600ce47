/*
 * Returns the flow of used search ids for a page, querying ObserveSearchUsedUC with the fixed key
 * "cuf" on every call.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.domain.entity.Page
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC
import kotlinx.coroutines.flow.Flow

private class ObserveSearchUsedIdsFunction(
    private val observeSearchUsedIds: ObserveSearchUsedUC
) {
    suspend operator fun invoke(id: Page.Id): Flow<List<String>> =
        observeSearchUsedIds(id, "cuf")
}
