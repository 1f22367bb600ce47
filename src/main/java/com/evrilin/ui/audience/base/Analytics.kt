/*
 * Extension functions on Analytics that turn audience-screen interactions into events and hand
 * each one to trackEvent. The events come from the generated Audience, SmartSegments and
 * SmartSegmentsList groups. Every function converts the page id with toAccountIdParam, and some
 * add a user id, a page number, an interaction type or a segment flag. No state is kept here, and
 * these functions enforce no call order.
 */
package com.evrilin.ui.audience.base

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSegmentSelectedParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Audience
import com.mobile.analytics.generated.PageParam
import com.mobile.analytics.generated.SmartSegments
import com.mobile.analytics.generated.SmartSegmentsList

internal fun Analytics.trackAudienceOpen(pageId: Page.Id) {
    trackEvent(Audience.OpenEvent(pageId.toAccountIdParam()))
}

internal fun Analytics.trackAudienceUserSelected(pageId: Page.Id, userId: User.Id) {
    // The user id goes through toSubIdParam, so the event carries both the account and the
    // selected user.
    trackEvent(Audience.User.SelectedEvent(
        accountId = pageId.toAccountIdParam(),
        subId = userId.toSubIdParam()
    ))
}

/**
 * Adding 1L widens the Int index to Long, so index 0 is sent as PageParam(1) and index 4 as
 * PageParam(5).
 */
internal fun Analytics.trackAudiencePagination(pageId: Page.Id, page: Int) {
    trackEvent(
        Audience.PaginationEvent(
            accountId = pageId.toAccountIdParam(),
            // page index is zero-based, the tracked page number starts at 1
            page = PageParam(page + 1L)
        )
    )
}

internal fun Analytics.trackAudienceSearchStarted(pageId: Page.Id) {
    trackEvent(Audience.SearchStartedEvent(pageId.toAccountIdParam()))
}

internal fun Analytics.trackAudienceSearchCancelled(pageId: Page.Id) {
    trackEvent(Audience.SearchCancelledEvent(pageId.toAccountIdParam()))
}

/**
 * This is a different event class from the one in trackAudienceUserSelected, so a selection made
 * from search results is recorded as its own event type.
 */
internal fun Analytics.trackAudienceUserSelectedFromSearch(pageId: Page.Id, userId: User.Id) {
    trackEvent(Audience.User.SelectedFromSearchEvent(
        accountId = pageId.toAccountIdParam(),
        subId = userId.toSubIdParam()
    ))
}

internal fun Analytics.trackAudienceSmartSegmentsInfoBannerOpen(pageId: Page.Id) {
    trackEvent(
        Audience.SmartSegmentsInfoBanner.OpenEvent(
            accountId = pageId.toAccountIdParam()
        )
    )
}

internal fun Analytics.trackAudienceSmartSegmentsInfoBannerDismiss(pageId: Page.Id) {
    trackEvent(
        Audience.SmartSegmentsInfoBanner.DismissEvent(
            accountId = pageId.toAccountIdParam()
        )
    )
}

/**
 * This builds a SmartSegmentsList event, while trackSmartSegmentsSegmentDeselected builds a
 * SmartSegments event. Events in these two groups name the account argument accountIdParam, not
 * accountId as in the Audience group.
 */
internal fun Analytics.trackSmartSegmentsListSegmentDeselected(pageId: Page.Id) {
    trackEvent(
        SmartSegmentsList.SegmentDeselectedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

internal fun Analytics.trackSmartSegmentsSegmentSelected(pageId: Page.Id) {
    trackEvent(
        SmartSegments.SegmentSelectedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

internal fun Analytics.trackSmartSegmentsSegmentDeselected(pageId: Page.Id) {
    trackEvent(
        SmartSegments.SegmentDeselectedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

internal fun Analytics.trackSmartSegmentsListOpen(pageId: Page.Id) {
    trackEvent(
        SmartSegmentsList.OpenEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

internal fun Analytics.trackSmartSegmentsListClose(pageId: Page.Id) {
    trackEvent(
        SmartSegmentsList.CloseEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

internal fun Analytics.trackSmartSegmentsListSegmentSelected(pageId: Page.Id) {
    trackEvent(
        SmartSegmentsList.SegmentSelectedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

/**
 * Only whether segment is null is sent: a non-null segment becomes a true segment-selected flag,
 * and none of its contents are tracked. The interaction type string is passed as it is to
 * toTypeParam.
 */
internal fun Analytics.trackAudienceMultiSelectStarted(
    pageId: Page.Id,
    multipleSelectionLastInteractionType: String,
    segment: SmartSegmentBo?
) {
    trackEvent(
        Audience.MultiSelect.StartedEvent(
            accountId = pageId.toAccountIdParam(),
            type = multipleSelectionLastInteractionType.toTypeParam(),
            segmentSelected = (segment != null).toSegmentSelectedParam(),
        )
    )
}

/**
 * This sends the same three fields as the started event, built from the same inputs.
 */
internal fun Analytics.trackAudienceMultiSelectEnded(
    pageId: Page.Id,
    multipleSelectionLastInteractionType: String,
    segment: SmartSegmentBo?
) {
    trackEvent(
        Audience.MultiSelect.EndedEvent(
            accountId = pageId.toAccountIdParam(),
            type = multipleSelectionLastInteractionType.toTypeParam(),
            segmentSelected = (segment != null).toSegmentSelectedParam(),
        )
    )
}

/**
 * Unlike the started and ended events, this one has no type field, only the account and the
 * segment-present flag.
 */
internal fun Analytics.trackAudienceMultiSelectSelectAll(
    pageId: Page.Id,
    segment: SmartSegmentBo?
) {
    trackEvent(Audience.MultiSelect.SelectAllEvent(
        accountId = pageId.toAccountIdParam(),
        segmentSelected = (segment != null).toSegmentSelectedParam(),
    ))
}
