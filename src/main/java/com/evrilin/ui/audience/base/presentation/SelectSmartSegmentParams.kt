/*
 * Holds one segment selection request: the page, its pro status, the segment id and the select
 * flag.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.SmartSegmentBo

data class SelectSmartSegmentParams(
    val pageId: Page.Id,
    val proStatus: Page.ProStatus,
    val smartSegmentId: SmartSegmentBo.Id,
    val select: Boolean,
)
