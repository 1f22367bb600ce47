/*
 * Sends analytics events for the audience bulk-actions flow: the menu opening, a click on one of
 * its actions, and the request that follows. Each extension function turns a page id, a user
 * selection, a segment flag and a list total into the generated event's parameters and hands the
 * event to trackEvent. Two top-level wrappers take the tracker as their first argument and forward
 * to the extensions unchanged. Their @JvmName is needed because an extension compiles to a static
 * method whose first parameter is the receiver, which would give the same JVM signature as its
 * wrapper.
 */
package com.evrilin.ui.audience.bulk

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toAllSelectedParam
import com.evrilin.analytics.toCountParam
import com.evrilin.analytics.toSegmentSelectedParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.common.presentation.selection.isEverythingSelected
import com.evrilin.common.presentation.selection.selectedItemsCount
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Audience

/**
 * Records only the opening, so unlike the other two events it takes no action type.
 */
internal fun Analytics.trackAudienceBulkActionsMenuOpen(
    pageId: Page.Id,
    selection: MultipleSelectionBo<User.Id>,
    isSegmentSelected: Boolean,
    total: Int,
) {
    // The same total goes to both selection helpers, so the count and the all-selected flag are
    // worked out against one list size and cannot disagree.
    trackEvent(
        Audience.BulkActionsMenu.OpenEvent(
            accountId = pageId.toAccountIdParam(),
            count = selection.selectedItemsCount(total).toCountParam(),
            allSelected = selection.isEverythingSelected(total).toAllSelectedParam(),
            segmentSelected = isSegmentSelected.toSegmentSelectedParam(),
        ),
    )
}

/**
 * Takes the same inputs as the open event plus the chosen action, sent as the type parameter.
 */
internal fun Analytics.trackAudienceBulkActionsMenuActionClick(
    pageId: Page.Id,
    selection: MultipleSelectionBo<User.Id>,
    isSegmentSelected: Boolean,
    total: Int,
    actionType: String,
) {
    trackEvent(
        Audience.BulkActionsMenu.ActionClickEvent(
            accountId = pageId.toAccountIdParam(),
            count = selection.selectedItemsCount(total).toCountParam(),
            allSelected = selection.isEverythingSelected(total).toAllSelectedParam(),
            segmentSelected = isSegmentSelected.toSegmentSelectedParam(),
            type = actionType.toTypeParam()
        ),
    )
}

/**
 * Fields match the click event, but the event belongs to the BulkActions group rather than
 * BulkActionsMenu.
 */
internal fun Analytics.trackAudienceBulkActionsRequest(
    pageId: Page.Id,
    selection: MultipleSelectionBo<User.Id>,
    isSegmentSelected: Boolean,
    total: Int,
    actionType: String,
) {
    // This event is built the same way as the click event; only the generated event class differs.
    trackEvent(
        Audience.BulkActions.RequestEvent(
            accountId = pageId.toAccountIdParam(),
            count = selection.selectedItemsCount(total).toCountParam(),
            allSelected = selection.isEverythingSelected(total).toAllSelectedParam(),
            segmentSelected = isSegmentSelected.toSegmentSelectedParam(),
            type = actionType.toTypeParam()
        ),
    )
}

/** The call form BulkActionsViewModelImpl uses: the tracker first, the segment flag as hasSmartSegment. */
@JvmName("trackAudienceBulkActionsMenuActionClickWith")
internal fun trackAudienceBulkActionsMenuActionClick(
    analytics: Analytics,
    pageId: Page.Id,
    selection: MultipleSelectionBo<User.Id>,
    hasSmartSegment: Boolean,
    total: Int,
    actionType: String,
) = analytics.trackAudienceBulkActionsMenuActionClick(pageId, selection, hasSmartSegment, total, actionType)

/** The same call form for the request event. */
@JvmName("trackAudienceBulkActionsRequestWith")
internal fun trackAudienceBulkActionsRequest(
    analytics: Analytics,
    pageId: Page.Id,
    selection: MultipleSelectionBo<User.Id>,
    hasSmartSegment: Boolean,
    total: Int,
    actionType: String,
) = analytics.trackAudienceBulkActionsRequest(pageId, selection, hasSmartSegment, total, actionType)
