/*
 * Adds Analytics extension functions, each sending one event from the send-location dialog for
 * address search. Every event turns the page id into an account id parameter with
 * toAccountIdParam.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Dialog
import com.mobile.analytics.event.IsRecentParam

fun Analytics.trackAddressSearchSuggestionClicked(
    pageId: Page.Id
) {
    // Suggestion clicks from this search always report IsRecentParam(false).
    trackEvent(
        Dialog.SendLocation.Suggestion.ClickedEvent(
            pageId.toAccountIdParam(),
            IsRecentParam(false)
        )
    )
}

fun Analytics.trackAddressSearchProceedClicked(
    pageId: Page.Id
) {
    // Proceed and cancel events carry only the account id parameter.
    trackEvent(
        Dialog.SendLocation.Proceed.ClickedEvent(pageId.toAccountIdParam())
    )
}

fun Analytics.trackAddressSearchCancelClicked(
    pageId: Page.Id
) {
    trackEvent(
        Dialog.SendLocation.Cancel.ClickedEvent(pageId.toAccountIdParam())
    )
}
