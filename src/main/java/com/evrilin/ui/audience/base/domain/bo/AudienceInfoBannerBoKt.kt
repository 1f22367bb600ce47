/*
 * Maps each audience banner case to its info-banner view state: No gives null, HowToSegments a
 * fixed value, and the free cases hand their warning and block numbers to the matching view-state
 * calls.
 */
package com.evrilin.ui.audience.base.domain.bo

import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.ui.audience.base.presentation.vs.FREE_PRICING_BLOCK_INFO
import com.evrilin.ui.audience.base.presentation.vs.FREE_PRICING_WARNING_INFO
import com.evrilin.ui.audience.base.presentation.vs.SMART_SEGMENTS_INFO

fun AudienceInfoBannerBo.toVs(): InfoBannerVs? = when (this) {
    is AudienceInfoBannerBo.No -> null
    is AudienceInfoBannerBo.HowToSegments -> SMART_SEGMENTS_INFO
    is AudienceInfoBannerBo.FreeBlock -> FREE_PRICING_BLOCK_INFO(this.block)
    is AudienceInfoBannerBo.FreeWarning -> FREE_PRICING_WARNING_INFO(
        warning,
        block
    )
}
