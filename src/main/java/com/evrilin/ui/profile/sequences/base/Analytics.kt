/*
 * Sends sequence-list events to Analytics: opening the sort menu, applying a sort, adding or
 * removing a sequence, and searching. Each function converts the page and user ids into account
 * and subscriber params and passes them first, then adds event-specific params through the
 * analytics converters.
 */
package com.evrilin.ui.profile.sequences.base

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsAscendingParam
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

fun Analytics.trackSortSequencesMenuClicked(pageId: Page.Id, userId: User.Id) {
    trackEvent(
        Automation.SortSequences.Menu.ClickedEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam()
        )
    )
}

/**
 * The sort field becomes a type param and the order becomes an is-ascending param, so both choices
 * arrive in one event.
 */
fun Analytics.trackSortSequencesSort(pageId: Page.Id, userId: User.Id, by: SortBy, order: SortOrder) {
    trackEvent(
        Automation.SortSequences.SortEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam(),
            by.toTypeParam(),
            order.toIsAscendingParam()
        )
    )
}

/**
 * The params are built once before the branch. selected true sends AddSequenceEvent and false
 * sends RemoveSequenceEvent, and both carry the same source.
 */
fun Analytics.trackAddOrRemoveSequence(pageId: Page.Id, userId: User.Id, selected: Boolean, source: AutomationSource) {
    val accountId = pageId.toAccountIdParam()
    val subId = userId.toSubIdParam()
    val sourceParam = source.toSourceParam()
    trackEvent(
        if (selected) {
            Automation.AddSequenceEvent(
                accountId,
                subId,
                sourceParam
            )
        } else {
            Automation.RemoveSequenceEvent(
                accountId,
                subId,
                sourceParam
            )
        }
    )
}

/**
 * The search text goes through toSymbolsCountParam before it is placed in the event.
 */
fun Analytics.trackSearchSequence(pageId: Page.Id, userId: User.Id, text: String) {
    trackEvent(
        Automation.SearchSequenceEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam(),
            text.toSymbolsCountParam()
        )
    )
}
