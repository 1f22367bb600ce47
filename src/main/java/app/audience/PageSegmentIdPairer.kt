/*
 * Pairs a page id with a smart segment id, keeping the argument order, and has no other logic.
 */
package app.audience

import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.SmartSegmentBo

class PageSegmentIdPairer {
    public final suspend operator fun invoke(
        id: Page.Id,
        id2: SmartSegmentBo.Id,
    ): Pair<Page.Id, SmartSegmentBo.Id> = Pair(id, id2)
}
