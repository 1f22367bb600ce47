/*
 * Extension functions on Analytics that report clicks in address search, one for each action:
 * picking a suggestion, proceed, cancel, find on map and deleting a recent. Each builds a
 * generated event with the account id taken from the page id and passes it to trackEvent.
 */
package com.evrilin.ui.livechat.addresssearch.search.presentation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Dialog
import com.mobile.analytics.generated.IsRecentParam

/**
 * Only this event carries more than the account id: the isRecent flag, passed on wrapped in
 * IsRecentParam.
 */
internal fun Analytics.trackAddressSearchSuggestionClicked(pageId: Page.Id, isRecent: Boolean) {
    Dialog.SendLocation.Suggestion.ClickedEvent(
        accountId = pageId.toAccountIdParam(),
        isRecent = IsRecentParam(isRecent)
    ).let(::trackEvent)
}

internal fun Analytics.trackAddressSearchProceedClicked(pageId: Page.Id) {
    Dialog.SendLocation.Proceed.ClickedEvent(
        accountId = pageId.toAccountIdParam()
    ).let(::trackEvent)
}

internal fun Analytics.trackAddressSearchCancelClicked(pageId: Page.Id) {
    Dialog.SendLocation.Cancel.ClickedEvent(
        accountId = pageId.toAccountIdParam()
    ).let(::trackEvent)
}

internal fun Analytics.trackAddressSearchFindOnMapClicked(pageId: Page.Id) {
    Dialog.SendLocation.FindOnMap.ClickedEvent(
        accountId = pageId.toAccountIdParam()
    ).let(::trackEvent)
}

internal fun Analytics.trackAddressSearchDeleteRecentClicked(pageId: Page.Id) {
    Dialog.SendLocation.DeleteRecent.ClickedEvent(
        accountId = pageId.toAccountIdParam()
    ).let(::trackEvent)
}
