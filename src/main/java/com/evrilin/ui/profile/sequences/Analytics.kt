/*
 * Reports two sequence actions to Analytics. Each function converts the page and user ids into
 * account and subscriber params, wraps them in one generated event and sends it through
 * trackEvent.
 */
package com.evrilin.ui.profile.sequences

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Automation
import com.mobile.analytics.generated.SubInfo

fun Analytics.trackSubInfoRemoveSequence(pageId: Page.Id, userId: User.Id) {
    trackEvent(
        SubInfo.RemoveSequenceEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam()
        )
    )
}

/**
 * Takes the same two params as the removal event above, but the event belongs to the Automation
 * group.
 */
fun Analytics.trackAutomationSearchSequenceCanceled(pageId: Page.Id, userId: User.Id) {
    trackEvent(
        Automation.SearchSequenceCanceledEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam()
        )
    )
}
