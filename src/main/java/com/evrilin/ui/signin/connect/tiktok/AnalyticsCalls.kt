package com.evrilin.ui.signin.connect.tiktok

import com.evrilin.analytics.ScreenName
import com.mobile.analytics.Analytics

// The call form ConnectTikTokViewModel uses (analytics passed first, as the static form of the
// Analytics extensions in Analytics.kt); each hands on to the extension of the same name.

fun trackTikTokWizardOpened(analytics: Analytics, source: ScreenName) =
    analytics.trackTikTokWizardOpened(source)

fun trackTikTokWizardContinueWithTikTokClicked(analytics: Analytics, source: ScreenName) =
    analytics.trackTikTokWizardContinueWithTikTokClicked(source)

fun trackTikTokWizardAccountConnectSuccess(analytics: Analytics, source: ScreenName) =
    analytics.trackTikTokWizardAccountConnectSuccess(source)

fun trackTikTokWizardAccountConnectError(analytics: Analytics, source: ScreenName, errorCode: String) =
    analytics.trackTikTokWizardAccountConnectError(source, errorCode)
