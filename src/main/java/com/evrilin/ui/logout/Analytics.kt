/*
 * Adds an Analytics extension that records a lost-token event tagged with the account id.
 */
package com.evrilin.ui.logout

import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AccountIdParam
import com.mobile.analytics.generated.LostTokenEvent

fun Analytics.trackLostToken(accountId: Long) {
    trackEvent(LostTokenEvent(AccountIdParam(accountId)))
}
