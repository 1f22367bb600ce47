/*
 * Extension functions on Analytics that report actions on a subscriber's profile: editing it and
 * showing each of its tabs. Each one turns the page id into the account parameter and the user id
 * into the sub parameter, wraps both in the matching generated SubParent event and passes it to
 * trackEvent, returning whatever trackEvent returns.
 */
package com.evrilin.ui.profile.base

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.SubParent

/**
 * The tab functions below have the same shape and differ only in the SubParent event class they
 * build.
 */
internal fun Analytics.trackSubParentEdit(
    pageId: Page.Id,
    userId: User.Id
) = trackEvent(
    SubParent.EditEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam()
    )
)

internal fun Analytics.trackSubParentShowTabShopify(
    pageId: Page.Id,
    userId: User.Id
) = trackEvent(
    SubParent.ShowTabShopifyEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam()
    )
)

internal fun Analytics.trackSubParentShowTabTags(
    pageId: Page.Id,
    userId: User.Id
) = trackEvent(
    SubParent.ShowTabTagsEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam()
    )
)

internal fun Analytics.trackSubParentShowTabSequences(
    pageId: Page.Id,
    userId: User.Id
) = trackEvent(
    SubParent.ShowTabSequencesEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam()
    )
)

internal fun Analytics.trackSubParentShowTabFields(
    pageId: Page.Id,
    userId: User.Id
) = trackEvent(
    SubParent.ShowTabFieldsEvent(
        accountIdParam = pageId.toAccountIdParam(),
        subIdParam = userId.toSubIdParam()
    )
)
