/*
 * Picks which info banner the audience screen shows for a page. invoke combines two preference
 * flags with the page flow and recomputes on every emission, but it ignores the combined flag
 * values. getInfoBannerBo rereads the prefs directly, so those flows only act as triggers.
 * Free-plan limits take precedence over the smart-segments hint.
 */
package com.evrilin.ui.audience.base.domain

import com.evrilin.data.prefs.UserPrefs
import com.evrilin.data.repository.pages.PagesRepository
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.bo.AudienceInfoBannerBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import javax.inject.Inject

class CheckAudienceInfoUC @Inject constructor(
    private val prefs: UserPrefs,
    private val pagesRepository: PagesRepository
) {

    suspend operator fun invoke(pageId: Page.Id): Flow<AudienceInfoBannerBo> {
        // combine emits only after each of the three flows has emitted at least once;
        // distinctUntilChanged drops repeated equal pages.
        return combine(
            prefs.observeKey("smart_segments_info_seen", false),
            prefs.observeKey(pageId.toFreePricingWarningSeenKey(), false),
            pagesRepository.observePage(pageId).distinctUntilChanged()
        ) { _, _, page -> getInfoBannerBo(page) }
    }

    private fun getInfoBannerBo(page: Page): AudienceInfoBannerBo {
        val policy = page.pricingPolicy
        if (policy is Page.PricingPolicy.Free && policy.isValid()) {
            val rCount = page.activeUsers
            val wThreshold = policy.warningThreshold
            val bThreshold = policy.blockThreshold
            // With warning 80 and block 100, 90 active users gives FreeWarning(90, 100) unless it
            // was dismissed, and 101 gives FreeBlock(100). Both bounds are inclusive, so exactly
            // 100 still warns.
            if (rCount in wThreshold..bThreshold) {
                if (prefs.getLong(page.id.toFreePricingWarningSeenKey()) == 0L) {
                    return AudienceInfoBannerBo.FreeWarning(warning = rCount, block = bThreshold)
                }
            } else if (rCount > bThreshold) {
                return AudienceInfoBannerBo.FreeBlock(block = bThreshold)
            }
        }
        // A stored zero means not yet seen; a dismissed free warning also falls through to this
        // check.
        if (prefs.smartSegmentsInfoSeen == 0L) return AudienceInfoBannerBo.HowToSegments
        return AudienceInfoBannerBo.No
    }

}

/**
 * The key is per page, so each page tracks its own warning dismissal.
 */
fun Page.Id.toFreePricingWarningSeenKey() = "${asStringId()}:freePricingWarningSeen"
