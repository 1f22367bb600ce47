/*
 * Extension functions on Analytics that turn page-search and dialog-list search actions into event
 * objects and send each one through trackEvent. Every event carries the page id converted by
 * toAccountIdParam. The two open events also carry the user id converted by toSubIdParam. Callers
 * only pass ids and the query, and never build event objects themselves.
 */
package com.evrilin.ui.page.search.messages

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.analytics.toSymbolsCountParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.DialogList
import com.mobile.analytics.generated.PageSearchDialogOpenEvent
import com.mobile.analytics.generated.PageSearchSeeAllEvent
import com.mobile.analytics.generated.PageSearchSubscriberOpenEvent

internal fun Analytics.trackPageSearchSubscriberOpen(pageId: Page.Id, userId: User.Id) {
    trackEvent(PageSearchSubscriberOpenEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

/**
 * Takes the same two parameters as the subscriber-open event but sends the dialog-open event
 * class.
 */
internal fun Analytics.trackPageSearchDialogOpen(pageId: Page.Id, userId: User.Id) {
    trackEvent(PageSearchDialogOpenEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

internal fun Analytics.trackPageSearchSeeAll(pageId: Page.Id) {
    trackEvent(PageSearchSeeAllEvent(pageId.toAccountIdParam()))
}

internal fun Analytics.trackDialogListSearchResultNotFound(pageId: Page.Id) {
    trackEvent(DialogList.SearchResultNotFoundEvent(pageId.toAccountIdParam()))
}

internal fun Analytics.trackDialogListSearchReceive(pageId: Page.Id) {
    trackEvent(DialogList.SearchRecieveEvent(pageId.toAccountIdParam()))
}

/**
 * The query is passed through toSymbolsCountParam rather than sent as the raw string.
 */
internal fun Analytics.trackDialogListSearchRequest(pageId: Page.Id, query: String) {
    trackEvent(DialogList.SearchRequestEvent(pageId.toAccountIdParam(), query.toSymbolsCountParam()))
}

internal fun Analytics.trackDialogListSearchClose(pageId: Page.Id) {
    trackEvent(DialogList.SearchCloseEvent(pageId.toAccountIdParam()))
}
