/*
 * Extension functions on Analytics that each send one send-location dialog click event, tagged
 * with the page id converted by toAccountIdParam.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Dialog
import com.mobile.analytics.event.IsRecentParam

/**
 * This is the only event here with an extra parameter, which passes isRecent through as
 * IsRecentParam.
 */
fun Analytics.trackAddressSearchSuggestionClicked(pageId: Page.Id, isRecent: Boolean) {
    trackEvent(
        Dialog.SendLocation.Suggestion.ClickedEvent(
            pageId.toAccountIdParam(),
            IsRecentParam(isRecent)
        )
    )
}

fun Analytics.trackAddressSearchProceedClicked(pageId: Page.Id) {
    trackEvent(Dialog.SendLocation.Proceed.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackAddressSearchCancelClicked(pageId: Page.Id) {
    trackEvent(Dialog.SendLocation.Cancel.ClickedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackAddressSearchFindOnMapClicked(pageId: Page.Id) {
    trackEvent(Dialog.SendLocation.FindOnMap.ClickedEvent(pageId.toAccountIdParam()))
}

/**
 * Only the page is recorded, not which recent entry was deleted.
 */
fun Analytics.trackAddressSearchDeleteRecentClicked(pageId: Page.Id) {
    trackEvent(Dialog.SendLocation.DeleteRecent.ClickedEvent(pageId.toAccountIdParam()))
}
