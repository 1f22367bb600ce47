/*
 * Extension functions on Analytics that record user actions on the Facebook page connection
 * screen. Each one wraps the caller's source string in a SourceParam, builds the matching
 * ConnectFbPage event and passes it to trackEvent.
 */
package com.evrilin.ui.signin.connect.pages.facebook

import com.mobile.analytics.Analytics
import com.mobile.analytics.event.ConnectFbPage
import com.mobile.analytics.event.FacebookPageIdParam
import com.mobile.analytics.event.SourceParam

fun Analytics.trackFbPagesShown(source: String) {
    trackEvent(ConnectFbPage.OpenedEvent(SourceParam(source)))
}

fun Analytics.trackFbPagesRetryClicked(source: String) {
    trackEvent(ConnectFbPage.Retry.ClickedEvent(SourceParam(source)))
}

fun Analytics.trackFbPagesRefreshClicked(source: String) {
    trackEvent(ConnectFbPage.Refresh.ClickedEvent(SourceParam(source)))
}

fun Analytics.trackFbPagesRefreshSwiped(source: String) {
    trackEvent(ConnectFbPage.Refresh.SwipedEvent(SourceParam(source)))
}

fun Analytics.trackFbPagesCreatePageClicked(source: String) {
    trackEvent(ConnectFbPage.CreatePage.ClickedEvent(SourceParam(source)))
}

/**
 * Only the connect-page event also carries the page id, as a FacebookPageIdParam after the source
 * param.
 */
fun Analytics.trackFbPagesConnectPageClicked(pageId: Long, source: String) {
    trackEvent(
        ConnectFbPage.ConnectPage.ClickedEvent(
            SourceParam(source),
            FacebookPageIdParam(pageId)
        )
    )
}

fun Analytics.trackFbPagesHintClicked(source: String) {
    trackEvent(ConnectFbPage.Hint.ClickedEvent(SourceParam(source)))
}
