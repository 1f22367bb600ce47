/*
 * Sends a RemoveTagEvent to analytics, passing the page id as the account parameter and the user
 * id as the sub parameter.
 */
package com.evrilin.ui.profile.tags

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.SubInfo

fun Analytics.trackSubInfoRemoveTag(pageId: Page.Id, userId: User.Id) {
    trackEvent(SubInfo.RemoveTagEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}
