/*
 * Wraps a page id and a smart segment id into a Pair as a suspend function object, and does
 * nothing else.
 */
package app.audience

import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.SmartSegmentBo

class SegmentPairLambda : suspend (Page.Id, SmartSegmentBo.Id) -> Pair<Page.Id, SmartSegmentBo.Id> {
    override suspend operator fun invoke(
        pageId: Page.Id,
        segmentId: SmartSegmentBo.Id
    ): Pair<Page.Id, SmartSegmentBo.Id> {
        return Pair(pageId, segmentId)
    }
}
