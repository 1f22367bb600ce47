/*
 * Extension functions on Analytics that turn actions on the tags screen into generated Automation
 * events and pass each one to trackEvent. Every function converts the page id with
 * toAccountIdParam and the user id with toSubIdParam. It then adds at most one parameter for the
 * specific action. No state is kept, and each call sends exactly one event.
 */
package com.evrilin.ui.profile.tags.base

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsAscendingParam
import com.evrilin.analytics.toParam
import com.evrilin.analytics.toSourceParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.analytics.toSymbolsCountParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.common.domain.AutomationSource
import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.domain.sort.SortOrder
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Automation

fun Analytics.trackSortTagsMenuClicked(pageId: Page.Id, userId: User.Id) {
    trackEvent(Automation.SortTags.Menu.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

/**
 * The sort field and the sort order go in as separate parameters, through toTypeParam and
 * toIsAscendingParam.
 */
fun Analytics.trackSortTagsSort(pageId: Page.Id, userId: User.Id, by: SortBy, order: SortOrder) {
    trackEvent(Automation.SortTags.SortEvent(pageId.toAccountIdParam(), userId.toSubIdParam(), by.toTypeParam(), order.toIsAscendingParam()))
}

/**
 * One function covers both directions: selected set to true records AddTagEvent and false records
 * RemoveTagEvent, with the same three parameters.
 */
fun Analytics.trackAddOrRemoveTag(pageId: Page.Id, userId: User.Id, selected: Boolean, source: AutomationSource) {
    val accountIdParam = pageId.toAccountIdParam()
    val subIdParam = userId.toSubIdParam()
    val sourceParam = source.toSourceParam()
    trackEvent(if (selected) Automation.AddTagEvent(accountIdParam, subIdParam, sourceParam) else Automation.RemoveTagEvent(accountIdParam, subIdParam, sourceParam))
}

fun Analytics.trackCreateTag(pageId: Page.Id, userId: User.Id, screenName: ScreenName) {
    trackEvent(Automation.CreateTagEvent(pageId.toAccountIdParam(), userId.toSubIdParam(), screenName.toParam()))
}

/**
 * Only the result of toSymbolsCountParam on the query reaches the event, not the query string
 * itself.
 */
fun Analytics.trackSearchTag(pageId: Page.Id, userId: User.Id, text: String) {
    trackEvent(Automation.SearchTagEvent(pageId.toAccountIdParam(), userId.toSubIdParam(), text.toSymbolsCountParam()))
}

fun Analytics.trackSearchTagCanceled(pageId: Page.Id, userId: User.Id) {
    trackEvent(Automation.SearchTagCanceledEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

fun Analytics.trackNeedProToCreateTag(pageId: Page.Id, userId: User.Id) {
    trackEvent(Automation.NeedProToCreateTagEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}
