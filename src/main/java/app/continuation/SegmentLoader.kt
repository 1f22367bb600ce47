/*
 * Loads a segment's audience through the repository, then caches the returned users through the
 * dispatcher before handing the same Result back to the caller.
 */
package app.continuation

import app.database.CoroutinesDispatcher
import app.limits.AudienceBo
import app.messaging.Limiter
import app.repository.LiveKroutineRepository
import com.google.android.gms.internal.measurement.z3_2
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.util.Result

/**
 * Repository allows load segment items. All items also saved to local db.
 */
class SegmentLoader(
    private val repository: LiveKroutineRepository,
    private val dispatcher: CoroutinesDispatcher
) {

    suspend fun loadSegmentItems(
        pageId: Page.Id,
        segmentId: SmartSegmentBo.Id,
        limiter: Limiter
    ): Result<AudienceBo> {
        // The page id goes as a string and the segment id as its raw value.
        val result = repository.loadAudience(
            pageId = pageId.asStringId(),
            segmentId = segmentId.value,
            limiter = limiter
        )
        // On failure nothing is stored, and the failed result is still returned.
        if (result.isSuccess) {
            dispatcher.insertAll(result.value.users.map { z3_2.T(it) })
        }
        return result
    }
}
