/*
 * Turns a free-tier limitation report into one generated FreeTierLimitation event and hands it to
 * the injected Analytics.
 */
package com.evrilin.analytics.marketing

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.FreeTierLimitation
import javax.inject.Inject

class CoreMarketingAnalyticsTracker @Inject constructor(
	private val analytics: Analytics
) : MarketingAnalyticsTracker {

	override fun trackFreeTierLimitation(pageId: Page.Id, action: BlockAction, reason: BlockReason) {
		// The when covers every BlockAction with no else, so a new action won't compile until it
		// maps to an event; both events carry the same page and reason params.
		val event = when (action) {
			BlockAction.Viewed -> FreeTierLimitation.ViewedEvent(pageId.toAccountIdParam(), reason.toParam())
			BlockAction.Clicked -> FreeTierLimitation.ClickedEvent(pageId.toAccountIdParam(), reason.toParam())
		}
		analytics.trackEvent(event)
	}
}
