/*
 * Extension functions on Analytics that each build one generated event and send it with
 * trackEvent. They convert domain page and user ids into account and sub id parameters.
 */
package com.evrilin.ui.main

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.ActionParam
import com.mobile.analytics.generated.App
import com.mobile.analytics.generated.DialogList
import com.mobile.analytics.generated.Page
import com.mobile.analytics.generated.PushTypeParam

fun Analytics.trackLostActivePage() {
    trackEvent(App.LostActivePageEvent())
}

fun Analytics.trackPageSidebar(action: ActionParam) {
    trackEvent(Page.SidebarEvent(action))
}

// DialogList screen
fun Analytics.trackDialogListRefreshPermissionsPressed(pageId: com.evrilin.domain.entity.Page.Id) {
    trackEvent(DialogList.RefreshPermissions.PressedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackDialogListRefreshPermissionsError(pageId: com.evrilin.domain.entity.Page.Id) {
    trackEvent(DialogList.RefreshPermissions.ErrorEvent(pageId.toAccountIdParam()))
}

/**
 * A null userId is sent as the sub id of User.Id.ZERO, so the event always carries a sub id.
 * pushType is wrapped unchanged.
 */
fun Analytics.trackAppOpenFromPush(pageId: com.evrilin.domain.entity.Page.Id, userId: User.Id?, pushType: String) {
    trackEvent(
        App.OpenFromPushEvent(
            pageId.toAccountIdParam(),
            userId?.toSubIdParam() ?: User.Id.ZERO.toSubIdParam(),
            PushTypeParam(pushType),
        ),
    )
}

/**
 * Takes the same parameters as trackAppOpenFromPush but reports an internal push event instead.
 */
fun Analytics.trackOpenFromInAppPush(pageId: com.evrilin.domain.entity.Page.Id, userId: User.Id?, pushType: String) {
    trackEvent(
        App.OpenInternalPushEvent(
            pageId.toAccountIdParam(),
            userId?.toSubIdParam() ?: User.Id.ZERO.toSubIdParam(),
            PushTypeParam(pushType),
        ),
    )
}
