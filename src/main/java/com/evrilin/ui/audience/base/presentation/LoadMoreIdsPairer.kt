/*
 * Pairs a page id with a smart segment id for the load-more path, returning both unchanged as one
 * Pair.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.SmartSegmentBo

internal class LoadMoreIdsPairer {

    suspend operator fun invoke(
        pageId: Page.Id,
        audienceId: SmartSegmentBo.Id
    ): Pair<Page.Id, SmartSegmentBo.Id> {
        return pageId to audienceId
    }

}
