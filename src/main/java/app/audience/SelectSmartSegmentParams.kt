/*
 * Carries a page, its pro status, a smart segment id and whether that segment should be selected.
 */
package app.audience

import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.SmartSegmentBo

data class SelectSmartSegmentParams(
    val pageId: Page.Id,
    val proStatus: Page.ProStatus,
    val smartSegmentId: SmartSegmentBo.Id,
    val select: Boolean
)
