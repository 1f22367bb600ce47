/*
 * Analytics extensions that track the Google Play Services warning being opened, its close click
 * and its action click, each passing the status converted by toTypeParam.
 */
package com.evrilin.ui.warning

import com.evrilin.analytics.toTypeParam
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.GooglePlayServicesWarning

fun Analytics.trackGooglePlayServicesWarningOpened(status: String) {
    trackEvent(GooglePlayServicesWarning.OpenedEvent(status.toTypeParam()))
}

fun Analytics.trackGooglePlayServicesWarningCloseClicked(status: String) {
    trackEvent(GooglePlayServicesWarning.Close.ClickedEvent(status.toTypeParam()))
}

fun Analytics.trackGooglePlayServicesWarningActionClicked(status: String) {
    trackEvent(GooglePlayServicesWarning.Action.ClickedEvent(status.toTypeParam()))
}
