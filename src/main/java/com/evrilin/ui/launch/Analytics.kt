/*
 * Extension functions on Analytics that report the two outcomes of the notify-admin deeplink. Each
 * sends one event tagged with the page's account id and the user's sub id.
 */
package com.evrilin.ui.launch

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Deeplink

fun Analytics.trackDeeplinkNotifyAdminSuccess(
    pageId: Page.Id,
    userId: User.Id,
) {
    trackEvent(
        Deeplink.NotifyAdmin.SuccessEvent(
            accountIdParam = pageId.toAccountIdParam(),
            subIdParam = userId.toSubIdParam(),
        )
    )
}

/**
 * Takes the same parameters as the success event; only the event type differs.
 */
fun Analytics.trackDeeplinkNotifyAdminNotAuth(
    pageId: Page.Id,
    userId: User.Id,
) {
    trackEvent(
        Deeplink.NotifyAdmin.NotAuthEvent(
            accountIdParam = pageId.toAccountIdParam(),
            subIdParam = userId.toSubIdParam(),
        )
    )
}
