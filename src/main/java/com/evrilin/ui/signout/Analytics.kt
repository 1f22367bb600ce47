/*
 * Builds an action sheet log-out event from an account id and screen name and sends it through the
 * analytics tracker.
 */
package com.evrilin.ui.signout

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toParam
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AccountIdParam
import com.mobile.analytics.generated.ActionSheet

fun Analytics.trackLogOut(accountIdParamValue: Long, screenName: ScreenName) {
    trackEvent(
        ActionSheet.LogOutEvent(
            account_id = AccountIdParam(accountIdParamValue),
            screen_name = screenName.toParam()
        )
    )
}
