/*
 * Shorthand extensions that fix the BlockAction, plus set variants that report through the
 * single-reason overloads.
 */
package com.evrilin.analytics.marketing

import com.evrilin.domain.entity.Page

fun MarketingAnalyticsTracker.trackFreeTierLimitationViewed(pageId: Page.Id, reason: BlockReason) {
	trackFreeTierLimitation(pageId, BlockAction.Viewed, reason)
}

fun MarketingAnalyticsTracker.trackFreeTierLimitationClicked(pageId: Page.Id, reason: BlockReason) {
	trackFreeTierLimitation(pageId, BlockAction.Clicked, reason)
}

fun MarketingAnalyticsTracker.trackFreeTierLimitationViewed(
	pageId: Page.Id,
	reasons: Set<BlockReason>
) {
	// An empty set tracks nothing; each distinct reason makes its own event, all for the same
	// page.
	reasons.forEach { trackFreeTierLimitationViewed(pageId, it) }
}

fun MarketingAnalyticsTracker.trackFreeTierLimitationClicked(
	pageId: Page.Id,
	reasons: Set<BlockReason>
) {
	reasons.forEach { trackFreeTierLimitationClicked(pageId, it) }
}
