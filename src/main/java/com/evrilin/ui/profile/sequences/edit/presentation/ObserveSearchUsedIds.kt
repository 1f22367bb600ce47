/*
 * Observes search-used ids for a given page id through ObserveSearchUsedUC.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.domain.entity.Page
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC

internal class ObserveSearchUsedIds(
    private val observeSearchUsedIds: ObserveSearchUsedUC
) {

    /**
     * The second argument is always the fixed string "seq".
     */
    suspend operator fun invoke(id: Page.Id) = observeSearchUsedIds(id, "seq")
}
