/*
 * Builds SmartSegmentParams from the page id, the optional segment id and the limiter held in the
 * indexed value.
 */
package app.audience

import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.domain.SmartSegmentParams
import app.messaging.Limiter

/**
 * Combines the selected page and segment with the latest paging limiter.
 */
class PageSegmentMapper :
    suspend (Pair<Page.Id, SmartSegmentBo.Id?>, IndexedValue<Limiter?>) -> SmartSegmentParams {

    /**
     * Only the value is used and the index is dropped, so IndexedValue(3, L) contributes just L.
     */
    override suspend fun invoke(
        pageAndSegment: Pair<Page.Id, SmartSegmentBo.Id?>,
        indexedValue: IndexedValue<Limiter?>
    ): SmartSegmentParams = SmartSegmentParams(pageAndSegment.first, pageAndSegment.second, indexedValue.value)
}
