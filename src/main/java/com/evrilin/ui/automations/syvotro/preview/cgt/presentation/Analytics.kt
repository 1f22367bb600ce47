/*
 * Extension functions on Analytics that send the preview screen's click events for the segment
 * tab, go live, update and back. Each one converts the page id into an account id parameter and
 * passes a single generated event to trackEvent.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab
import com.evrilin.ui.automations.preview.cgt.presentation.toSegmentParam
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.SyvoTro
import com.mobile.analytics.generated.SyvoTroPreview
import com.mobile.analytics.generated.IsValidParam
import com.mobile.analytics.generated.NamespaceParam

/**
 * The selected tab becomes a segment parameter, so the event records which preview tab was
 * clicked.
 */
fun Analytics.trackSyvoTroPreviewSegmentClicked(pageId: Page.Id, tab: SyvoTroCgtPreviewTab) {
    trackEvent(
        SyvoTro.Preview.Segment.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            segmentParam = tab.toSegmentParam()
        )
    )
}

fun Analytics.trackSyvoTroPreviewGoLiveClicked(pageId: Page.Id) {
    trackEvent(SyvoTro.Preview.GoLive.ClickedEvent(accountIdParam = pageId.toAccountIdParam()))
}

/**
 * Unlike the other three, this event comes from SyvoTroPreview rather than SyvoTro.Preview. It
 * also carries the namespace string and whether the configuration was valid when update was
 * pressed.
 */
fun Analytics.trackSyvoTroPreviewUpdateClicked(pageId: Page.Id, namespace: String, isValid: Boolean) {
    trackEvent(
        SyvoTroPreview.Update.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            namespaceParam = NamespaceParam(namespace),
            isValidParam = IsValidParam(isValid)
        )
    )
}

fun Analytics.trackSyvoTroPreviewBackClicked(pageId: Page.Id) {
    trackEvent(SyvoTro.Preview.Back.ClickedEvent(accountIdParam = pageId.toAccountIdParam()))
}
