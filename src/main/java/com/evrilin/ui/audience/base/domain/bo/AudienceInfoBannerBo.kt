/*
 * Closed set of audience info-banner cases: none, a free warning, a free block, or segment how-to.
 */
package com.evrilin.ui.audience.base.domain.bo

sealed class AudienceInfoBannerBo {

    object No : AudienceInfoBannerBo()

    data class FreeWarning(val warning: Int, val block: Int) : AudienceInfoBannerBo()

    data class FreeBlock(val block: Int) : AudienceInfoBannerBo()

    object HowToSegments : AudienceInfoBannerBo()
}
