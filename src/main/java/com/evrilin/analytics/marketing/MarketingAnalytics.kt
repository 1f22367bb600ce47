/*
 * Sends each free-tier limitation report to every tracker in the injected set, so one call reaches
 * all of them in set iteration order; an empty set does nothing.
 */
package com.evrilin.analytics.marketing

import com.evrilin.domain.entity.Page

class MarketingAnalytics(private val trackers: Set<@JvmSuppressWildcards MarketingAnalyticsTracker>) :
	MarketingAnalyticsTracker {

	override fun trackFreeTierLimitation(pageId: Page.Id, action: BlockAction, reason: BlockReason) {
		trackers.forEach { it.trackFreeTierLimitation(pageId, action, reason) }
	}
}
