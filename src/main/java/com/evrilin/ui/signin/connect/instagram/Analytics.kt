/*
 * Each extension wraps one Instagram wizard step in its generated event and sends it through
 * trackEvent. Every one converts the ScreenName with toSourceParam, and only the error tracker
 * also takes a free-form type string.
 */
package com.evrilin.ui.signin.connect.instagram

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toSourceParam
import com.evrilin.analytics.toTypeParam
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.FensaLiaWizard

fun Analytics.trackInstagramWizardOpened(source: ScreenName) {
    trackEvent(
        FensaLiaWizard.OpenedEvent(
            sourceParam = source.toSourceParam()
        )
    )
}

fun Analytics.trackInstagramWizardConnectFacebookClicked(source: ScreenName) {
    trackEvent(
        FensaLiaWizard.ContinueWithFb.ClickedEvent(
            sourceParam = source.toSourceParam()
        )
    )
}

fun Analytics.trackInstagramWizardConnectInstagramClicked(source: ScreenName) {
    trackEvent(
        FensaLiaWizard.ContinueWithIg.ClickedEvent(
            sourceParam = source.toSourceParam()
        )
    )
}

fun Analytics.trackInstagramWizardAccountConnectSuccess(source: ScreenName) {
    trackEvent(
        FensaLiaWizard.PageConnect.SuccessEvent(
            sourceParam = source.toSourceParam()
        )
    )
}

/**
 * Unlike the other four events, the error event takes its screen under the name source rather than
 * sourceParam, and type passes through toTypeParam before sending.
 */
fun Analytics.trackInstagramWizardAccountConnectError(source: ScreenName, type: String) {
    trackEvent(
        FensaLiaWizard.PageConnect.ErrorEvent(
            type = type.toTypeParam(),
            source = source.toSourceParam()
        )
    )
}
