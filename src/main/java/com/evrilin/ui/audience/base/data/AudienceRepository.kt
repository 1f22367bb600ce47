/*
 * Wraps the page remote store for the audience screens: each call converts the Page.Id to its
 * string id and delegates. Only the audience load has a side effect: it caches the returned users
 * in UsersDao on the database dispatcher before handing the same Result back to the caller.
 */
package com.evrilin.ui.audience.base.data

import com.evrilin.data.api.dto.BulkActionResultDto
import com.evrilin.data.db.dao.UsersDao
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.domain.bo.AudienceBo
import com.evrilin.ui.audience.bulk.domain.BulkActionBo
import com.evrilin.ui.audience.bulk.domain.toDto
import com.evrilin.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AudienceRepository @Inject constructor(
    private val remoteStore: PageRemoteStore,
    private val usersDao: UsersDao,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher
) {

    suspend fun getAudienceResult(
        pageId: Page.Id,
        smartSegmentId: SmartSegmentBo.Id,
        limiter: Limiter
    ): Result<AudienceBo> {
        val result = remoteStore.getAudienceResult(pageId.asStringId(), smartSegmentId.value, limiter)
        // On failure nothing is written and the failed Result is returned unchanged; on success
        // the insert finishes before returning, so callers only see users that are already stored.
        if (result.isSuccess) {
            val audience = result.value
            // Store the loaded users locally on the database dispatcher
            withContext(dbDispatcher) { usersDao.insert(audience.users) }
        }
        return result
    }

    suspend fun bulk(pageId: Page.Id, action: BulkActionBo): Result<BulkActionResultDto> {
        // The bulk action is mapped to its DTO here, and no local data is touched afterwards.
        return remoteStore.bulkAction(pageId.asStringId(), action.toDto())
    }

    suspend fun getSmartSegments(pageId: Page.Id): Result<List<SmartSegmentBo>> {
        return remoteStore.getSmartSegments(pageId.asStringId())
    }

}
