@file:JvmName("MainAnalyticsCalls")

package com.evrilin.ui.livechat

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.push.domain.PushMessageType
import com.evrilin.ui.main.trackAppOpenFromPush
import com.evrilin.ui.main.trackLostActivePage
import com.evrilin.ui.main.trackOpenFromInAppPush
import com.evrilin.ui.main.trackPageSidebar
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.ActionParam

/*
 * The call form MainFragment uses, trackX(analytics, ...), for the main screen's trackers of
 * com.evrilin.ui.main's Analytics.kt (the same events). The screen's arguments carry the push type as
 * PushMessageType; its only string form is the constant's name (what its Parcelable writes), which goes
 * into the events' push type parameter.
 */

fun trackOpenFromInAppPush(analytics: Analytics, pageId: Page.Id, userId: User.Id?, pushType: PushMessageType) =
    analytics.trackOpenFromInAppPush(pageId, userId, pushType.name)

fun trackAppOpenFromPush(analytics: Analytics, pageId: Page.Id, userId: User.Id?, pushType: PushMessageType) =
    analytics.trackAppOpenFromPush(pageId, userId, pushType.name)

fun trackLostActivePage(analytics: Analytics) = analytics.trackLostActivePage()

fun trackPageSidebar(analytics: Analytics, action: ActionParam) = analytics.trackPageSidebar(action)
