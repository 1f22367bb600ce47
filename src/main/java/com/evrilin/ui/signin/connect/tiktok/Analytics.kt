/*
 * Adds Analytics extension functions that report the TikTok connect wizard's events: opening,
 * clicking continue with TikTok, and connection success or error. Each builds one event object,
 * converts the source screen with toSourceParam, and passes it to trackEvent.
 */
package com.evrilin.ui.signin.connect.tiktok

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toSourceParam
import com.evrilin.analytics.toTypeParam
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.ConnectTiktokWizard

fun Analytics.trackTikTokWizardOpened(source: ScreenName) {
    trackEvent(ConnectTiktokWizard.OpenedEvent(source.toSourceParam()))
}

fun Analytics.trackTikTokWizardContinueWithTikTokClicked(source: ScreenName) {
    trackEvent(ConnectTiktokWizard.ContinueWithTiktok.ClickedEvent(source.toSourceParam()))
}

fun Analytics.trackTikTokWizardAccountConnectSuccess(source: ScreenName) {
    trackEvent(ConnectTiktokWizard.PageConnect.SuccessEvent(source.toSourceParam()))
}

/**
 * The error type is converted with toTypeParam and passed ahead of the source.
 */
fun Analytics.trackTikTokWizardAccountConnectError(source: ScreenName, type: String) {
    trackEvent(ConnectTiktokWizard.PageConnect.ErrorEvent(type.toTypeParam(), source.toSourceParam()))
}
