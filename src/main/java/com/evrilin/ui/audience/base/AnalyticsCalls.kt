/*
 * Each function returns whatever the matching Analytics extension returns and adds no logic of its
 * own, so page ids, page numbers and the nullable segment reach the tracker unchanged.
 */
package com.evrilin.ui.audience.base

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.mobile.analytics.Analytics

// The call form the audience view model uses: the tracker is passed first instead of being the
// receiver. Each one hands on to the receiver form in Analytics.kt.

internal fun trackAudienceUserSelected(analytics: Analytics, pageId: Page.Id, userId: User.Id) =
    analytics.trackAudienceUserSelected(pageId, userId)

/**
 * page is passed through as given; nothing here checks that it is positive or starts at a
 * particular value.
 */
internal fun trackAudiencePagination(analytics: Analytics, pageId: Page.Id, page: Int) =
    analytics.trackAudiencePagination(pageId, page)

internal fun trackAudienceSearchStarted(analytics: Analytics, pageId: Page.Id) =
    analytics.trackAudienceSearchStarted(pageId)

internal fun trackAudienceSmartSegmentsInfoBannerDismiss(analytics: Analytics, pageId: Page.Id) =
    analytics.trackAudienceSmartSegmentsInfoBannerDismiss(pageId)

internal fun trackSmartSegmentsSegmentSelected(analytics: Analytics, pageId: Page.Id) =
    analytics.trackSmartSegmentsSegmentSelected(pageId)

internal fun trackSmartSegmentsSegmentDeselected(analytics: Analytics, pageId: Page.Id) =
    analytics.trackSmartSegmentsSegmentDeselected(pageId)

/**
 * autoStartFrom is passed on as given, and segment may be null; both reach the extension
 * untouched.
 */
internal fun trackAudienceMultiSelectStarted(
    analytics: Analytics,
    pageId: Page.Id,
    autoStartFrom: String,
    segment: SmartSegmentBo?,
) = analytics.trackAudienceMultiSelectStarted(pageId, autoStartFrom, segment)

/**
 * Mirror of the start call, with autoEndFrom in place of autoStartFrom.
 */
internal fun trackAudienceMultiSelectEnded(
    analytics: Analytics,
    pageId: Page.Id,
    autoEndFrom: String,
    segment: SmartSegmentBo?,
) = analytics.trackAudienceMultiSelectEnded(pageId, autoEndFrom, segment)

/**
 * Takes no origin string, only the page and the optional segment.
 */
internal fun trackAudienceMultiSelectSelectAll(analytics: Analytics, pageId: Page.Id, segment: SmartSegmentBo?) =
    analytics.trackAudienceMultiSelectSelectAll(pageId, segment)
