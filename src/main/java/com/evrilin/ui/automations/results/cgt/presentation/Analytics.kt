/*
 * Extension functions on Analytics that report SyvoTro published-flow screen events. Each one
 * builds a generated event object and passes it to trackEvent. Every event carries the page id
 * converted to an account id parameter. Most also carry the raw namespace string wrapped in
 * NamespaceParam. Loading failures are reduced to one of two reasons by a private mapper at the
 * end of the file.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab
import com.evrilin.ui.automations.preview.cgt.presentation.toSegmentParam
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.SyvoTro
import com.mobile.analytics.generated.ErrorReasonParam
import com.mobile.analytics.generated.NamespaceParam
import com.mobile.analytics.generated.ToBeLiveParam
import java.io.IOException

fun Analytics.trackSyvoTroPublishedFlowOpened(pageId: Page.Id) {
    trackEvent(
        event = SyvoTro.PublishedFlow.OpenEvent(accountIdParam = pageId.toAccountIdParam())
    )
}

fun Analytics.trackSyvoTroPublishedFlowUnsupportedType(pageId: Page.Id) {
    trackEvent(
        event = SyvoTro.PublishedFlow.UnsupportedCampaignTypeEvent(accountIdParam = pageId.toAccountIdParam())
    )
}

fun Analytics.trackSyvoTroPublishedFlowEditClicked(pageId: Page.Id, namespace: String) {
    trackEvent(
        event = SyvoTro.PublishedFlow.Edit.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            namespaceParam = NamespaceParam(namespace),
        )
    )
}

/**
 * The switch's new checked state is sent as ToBeLiveParam; for example, switching it on sends
 * true.
 */
fun Analytics.trackSyvoTroPublishedFlowToggleClicked(pageId: Page.Id, namespace: String, isChecked: Boolean) {
    trackEvent(
        event = SyvoTro.PublishedFlow.Toggle.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            namespaceParam = NamespaceParam(namespace),
            toBeLiveParam = ToBeLiveParam(isChecked),
        )
    )
}

fun Analytics.trackSyvoTroPublishedFlowToggleError(pageId: Page.Id, namespace: String) {
    trackEvent(
        event = SyvoTro.PublishedFlow.Toggle.ErrorEvent(
            accountIdParam = pageId.toAccountIdParam(),
            namespaceParam = NamespaceParam(namespace),
        )
    )
}

/**
 * The selected preview tab is turned into the segment parameter by toSegmentParam, which is
 * imported from the preview package alongside the tab type.
 */
fun Analytics.trackSyvoTroPublishedFlowSegmentClicked(pageId: Page.Id, namespace: String, tab: SyvoTroCgtPreviewTab) {
    trackEvent(
        event = SyvoTro.PublishedFlow.Segment.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            namespaceParam = NamespaceParam(namespace),
            segmentParam = tab.toSegmentParam(),
        )
    )
}

fun Analytics.trackSyvoTroPublishedFlowBackClicked(pageId: Page.Id, namespace: String) {
    trackEvent(
        event = SyvoTro.PublishedFlow.Back.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            namespaceParam = NamespaceParam(namespace),
        )
    )
}

/**
 * Any Throwable is accepted. Only its type is reported, through toErrorReasonParam, and its
 * message is not sent.
 */
fun Analytics.trackSyvoTroPublishedFlowLoadingError(pageId: Page.Id, error: Throwable) {
    trackEvent(
        event = SyvoTro.PublishedFlow.Loading.ErrorEvent(
            accountIdParam = pageId.toAccountIdParam(),
            errorReasonParam = error.toErrorReasonParam(),
        )
    )
}

/**
 * IOException and its subclasses, such as SocketTimeoutException, map to Internet_connection.
 * Every other throwable, including any RuntimeException, maps to Other.
 */
private fun Throwable.toErrorReasonParam(): ErrorReasonParam = when (this) {
    is IOException -> ErrorReasonParam.Internet_connection
    else -> ErrorReasonParam.Other
}
