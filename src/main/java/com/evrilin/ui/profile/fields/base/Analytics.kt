/*
 * Extension functions on Analytics, each of which builds one generated event for the custom-field
 * screens and passes it to trackEvent. Every event carries the page as an account-id param and the
 * user as a subscriber-id param, both converted by shared helpers. The edit events also carry the
 * field's id and type, read from CufBo. The functions hold no state and return nothing, so callers
 * may invoke them in any order.
 */
package com.evrilin.ui.profile.fields.base

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toFieldIdParam
import com.evrilin.analytics.toIsAscendingParam
import com.evrilin.analytics.toSourceParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.common.domain.AutomationSource
import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.domain.sort.SortOrder
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.ActionParam
import com.mobile.analytics.generated.Automation
import com.mobile.analytics.generated.EditCuf
import com.mobile.analytics.generated.TimespendParam

internal fun Analytics.trackSortCufsMenuClicked(pageId: Page.Id, userId: User.Id) {
    trackEvent(
        Automation.SortCufs.Menu.ClickedEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam()
        )
    )
}

/**
 * The sort order is converted into an is-ascending flag, and the sort key into a type param.
 */
internal fun Analytics.trackSortCufsSort(pageId: Page.Id, userId: User.Id, by: SortBy, order: SortOrder) {
    trackEvent(
        Automation.SortCufs.SortEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam(),
            by.toTypeParam(),
            order.toIsAscendingParam()
        )
    )
}

/**
 * Records which automation source the field edit started from.
 */
internal fun Analytics.trackEditField(pageId: Page.Id, userId: User.Id, cuf: CufBo, source: AutomationSource) {
    trackEvent(
        Automation.EditFieldEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam(),
            cuf.toFieldIdParam(),
            cuf.toTypeParam(),
            source.toSourceParam()
        )
    )
}

/**
 * Sends a fixed time-spent value of 0 rather than a measured duration.
 */
internal fun Analytics.trackEditCufApply(pageId: Page.Id, userId: User.Id, cuf: CufBo) {
    trackEvent(
        EditCuf.ApplyEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam(),
            TimespendParam(0),
            cuf.toFieldIdParam(),
            cuf.toTypeParam()
        )
    )
}

/**
 * Uses the same fixed time-spent value of 0 as the apply event.
 */
internal fun Analytics.trackEditCufDiscard(pageId: Page.Id, userId: User.Id, cuf: CufBo) {
    trackEvent(
        EditCuf.DiscardEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam(),
            TimespendParam(0),
            cuf.toFieldIdParam(),
            cuf.toTypeParam()
        )
    )
}

/**
 * The cancel event sends the action param "click" in place of a time-spent value.
 */
internal fun Analytics.trackEditCufCancel(pageId: Page.Id, userId: User.Id, cuf: CufBo) {
    trackEvent(
        EditCuf.CancelEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam(),
            ActionParam("click"),
            cuf.toFieldIdParam(),
            cuf.toTypeParam()
        )
    )
}

internal fun Analytics.trackOpenFieldsFolder(pageId: Page.Id, userId: User.Id) {
    trackEvent(
        Automation.OpenFieldFolderEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam()
        )
    )
}

internal fun Analytics.trackAutomationFieldStartSearch(pageId: Page.Id, userId: User.Id) {
    trackEvent(
        Automation.FieldStartSearchEvent(
            pageId.toAccountIdParam(),
            userId.toSubIdParam()
        )
    )
}
