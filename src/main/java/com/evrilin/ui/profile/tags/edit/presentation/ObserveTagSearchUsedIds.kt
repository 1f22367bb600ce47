/*
 * Asks the injected use case for the used search ids of the given page, always passing the fixed
 * key "tag".
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.domain.entity.Page
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC
import kotlinx.coroutines.flow.Flow

private class ObserveTagSearchUsedIds(private val observeSearchUsedIds: ObserveSearchUsedUC) {

	suspend operator fun invoke(id: Page.Id): Flow<List<String>> {
		return observeSearchUsedIds(id, "tag")
	}
}
