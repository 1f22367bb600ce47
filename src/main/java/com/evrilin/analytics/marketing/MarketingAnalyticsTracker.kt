/*
 * Contract for reporting free-tier limitation events by page, action and reason.
 */
package com.evrilin.analytics.marketing

import com.evrilin.domain.entity.Page

interface MarketingAnalyticsTracker {

	fun trackFreeTierLimitation(pageId: Page.Id, action: BlockAction, reason: BlockReason)
}
