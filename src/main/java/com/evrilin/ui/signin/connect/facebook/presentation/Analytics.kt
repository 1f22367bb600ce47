/*
 * Analytics extension functions for the Facebook page connection screen, one for the screen
 * opening and one for each user action. Each wraps the given source string in SourceParam and
 * sends the matching ConnectFbPage event through trackEvent; only the connect-page event also
 * carries the page id.
 */
package com.evrilin.ui.signin.connect.facebook.presentation

import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.ConnectFbPage
import com.mobile.analytics.generated.FacebookPageIdParam
import com.mobile.analytics.generated.SourceParam

internal fun Analytics.trackFbPagesShown(source: String) {
    trackEvent(ConnectFbPage.OpenedEvent(SourceParam(source)))
}

internal fun Analytics.trackFbPagesContinueWithFacebookClicked(source: String) {
    trackEvent(ConnectFbPage.ContinueWithFacebook.ClickedEvent(SourceParam(source)))
}

internal fun Analytics.trackFbPagesRetryClicked(source: String) {
    trackEvent(ConnectFbPage.Retry.ClickedEvent(SourceParam(source)))
}

internal fun Analytics.trackFbPagesRefreshClicked(source: String) {
    trackEvent(ConnectFbPage.Refresh.ClickedEvent(SourceParam(source)))
}

internal fun Analytics.trackFbPagesCreatePageClicked(source: String) {
    trackEvent(ConnectFbPage.CreatePage.ClickedEvent(SourceParam(source)))
}

/**
 * The source parameter goes first and the page id second in the event's arguments.
 */
internal fun Analytics.trackFbPagesConnectPageClicked(pageId: Long, source: String) {
    trackEvent(
        ConnectFbPage.ConnectPage.ClickedEvent(
            SourceParam(source),
            FacebookPageIdParam(pageId)
        )
    )
}

internal fun Analytics.trackFbPagesHintClicked(source: String) {
    trackEvent(ConnectFbPage.Hint.ClickedEvent(SourceParam(source)))
}
