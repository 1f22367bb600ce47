/*
 * Extension functions on Analytics that build the generated AutomationIsReady event objects for
 * the success screen and hand each one to trackEvent. Every event carries the page id converted by
 * toAccountIdParam, and only the opened event also carries the automation type, converted by
 * toAutomationTypeParam.
 */
package com.evrilin.ui.automations.syvotro.success

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.syvotro.base.toAutomationTypeParam
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AutomationIsReady

/**
 * Each function is an expression body, so it returns whatever trackEvent returns.
 */
fun Analytics.trackSuccessScreenAutomationsOpened(
    pageId: Page.Id,
    automationType: String,
) = trackEvent(
    AutomationIsReady.OpenedEvent(
        pageId.toAccountIdParam(),
        automationType.toAutomationTypeParam()
    )
)

fun Analytics.trackSuccessScreenAutomationsClicked(
    pageId: Page.Id,
) = trackEvent(
    AutomationIsReady.Automations.ClickedEvent(
        pageId.toAccountIdParam(),
    )
)

fun Analytics.trackSuccessScreenCloseClicked(
    pageId: Page.Id,
) = trackEvent(
    AutomationIsReady.Close.ClickedEvent(
        pageId.toAccountIdParam(),
    )
)

fun Analytics.trackSuccessScreenRateLikeClicked(
    pageId: Page.Id,
) = trackEvent(
    AutomationIsReady.RateLike.ClickedEvent(
        pageId.toAccountIdParam(),
    )
)

fun Analytics.trackSuccessScreenRateDislikeClicked(
    pageId: Page.Id,
) = trackEvent(
    AutomationIsReady.RateDislike.ClickedEvent(
        pageId.toAccountIdParam(),
    )
)
