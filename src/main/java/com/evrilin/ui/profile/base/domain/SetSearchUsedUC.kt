/*
 * Records a used search entry by upserting it, so it is inserted or updated if already present.
 */
package com.evrilin.ui.profile.base.domain

import com.evrilin.data.repository.search.SearchUsedRepository
import com.evrilin.domain.entity.SearchUsed
import javax.inject.Inject

class SetSearchUsedUC @Inject constructor(
    private val repository: SearchUsedRepository,
) {
    suspend operator fun invoke(item: SearchUsed) {
        repository.upsert(item)
    }
}
